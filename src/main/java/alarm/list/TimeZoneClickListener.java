/*
 * Toggles one row of TimeZoneSelectAdapter in or out of its selected list when tapped, updates
 * that row's tick icon directly, and then passes the changed list to the adapter's
 * onTimeZoneSelected callback.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class TimeZoneClickListener implements View.OnClickListener {
    public final TimeZoneSelectAdapter adapter;

    /**
     * The position captured when the row was bound; it indexes adapter.timeZones.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public TimeZoneClickListener(TimeZoneSelectAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<ModelTimeZone> selectedTimeZones = adapter.selectedTimeZones;
        // Titles are collected in selection order, so an index found here is also the index in
        // selectedTimeZones.
        ArrayList<String> selectIds = new ArrayList<>(selectedTimeZones.size());


        for (ModelTimeZone timeZone : selectedTimeZones) {
            selectIds.add(timeZone.getTitle());
        }

        // Membership is decided by title, not by object identity, and the entry with that title is
        // the one removed, so a saved zone whose id differs from the list's can be unselected.
        int index = selectIds.indexOf(adapter.timeZones.get(position).getTitle());
        // The icon is set on the held view holder at once, without notifying the adapter.
        if (index != -1) {
            ImageView imgSelect = ((TimeZoneSelectAdapter.TimeZoneSelectViewHolder) holder).binding.imgSelect;
            imgSelect.setImageResource(R.drawable.ic_select_no);
            selectedTimeZones.remove(index);
        } else {
            ImageView imgSelect = ((TimeZoneSelectAdapter.TimeZoneSelectViewHolder) holder).binding.imgSelect;
            imgSelect.setImageResource(R.drawable.ic_select_yes);
            selectedTimeZones.add(adapter.timeZones.get(position));
        }

        // The callback receives the adapter's own list, changed in place.
        adapter.onTimeZoneSelected.invoke(selectedTimeZones);
    }

}
