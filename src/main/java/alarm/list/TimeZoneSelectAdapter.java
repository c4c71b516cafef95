/*
 * Shows every time zone with a tick icon marking those chosen, for picking zones from a full list.
 * Selection lives in selectedTimeZones, a list handed in by the caller and edited in place by the
 * TimeZoneClickListener that each bind attaches to its row along with the row's position; after
 * each toggle the listener reports the list through onTimeZoneSelected. A zone counts as selected
 * when any selected entry has the same title.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemTimezoneSelectBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeZoneSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A Kotlin function type, so a Java caller's implementation must return Unit.INSTANCE.
     */
    public final Function1<ArrayList<ModelTimeZone>, Unit> onTimeZoneSelected;
    /**
     * The same list object as mListSelect, so the caller sees every toggle.
     */
    public final ArrayList<ModelTimeZone> selectedTimeZones;
    public ArrayList<ModelTimeZone> timeZones;


    public TimeZoneSelectAdapter(Context context, ArrayList<ModelTimeZone> mList, ArrayList<ModelTimeZone> mListSelect, Function1<ArrayList<ModelTimeZone>, Unit> onTimeZoneSelected) {
        super();

        this.timeZones = mList;
        this.selectedTimeZones = mListSelect;
        this.onTimeZoneSelected = onTimeZoneSelected;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_timezoneselect, viewGroup, false);
        // missingId is advanced before each lookup so the exception names the first missing child;
        // the root view must be a RelativeLayout.
        int missingId = R.id.imgSelect;
        ImageView imgSelect = ViewBindings.findChildViewById(view, R.id.imgSelect);
        if (imgSelect != null) {
            missingId = R.id.txtCountryName;
            TextView txtCountryName = ViewBindings.findChildViewById(view, R.id.txtCountryName);
            if (txtCountryName != null) {
                missingId = R.id.txtSub;
                TextView txtSub = ViewBindings.findChildViewById(view, R.id.txtSub);
                if (txtSub != null) {
                    ItemTimezoneSelectBinding binding = new ItemTimezoneSelectBinding((RelativeLayout) view, imgSelect, txtCountryName, txtSub);
                    return new TimeZoneSelectViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return timeZones.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TimeZoneSelectViewHolder viewHolder = (TimeZoneSelectViewHolder) holder;
        ItemTimezoneSelectBinding binding = viewHolder.binding;
        binding.txtCountryName.setText(timeZones.get(position).getTitle());
        // The zone id is shown as the subtitle under the title.
        binding.txtSub.setText(timeZones.get(position).getZoneName());

        // Selection is compared by title, as TimeZoneClickListener decides membership, so a row's
        // icon and a tap agree on whether a zone is chosen.
        ArrayList<String> selectIds = new ArrayList<>(this.selectedTimeZones.size());

        for (ModelTimeZone timeZone : this.selectedTimeZones) {
            selectIds.add(timeZone.getTitle());
        }

        binding.imgSelect.setImageResource(selectIds.contains(this.timeZones.get(position).getTitle()) ? R.drawable.ic_select_yes : R.drawable.ic_select_no);
        // A new listener is attached on every bind so it carries this row's current position and
        // holder.
        holder.itemView.setOnClickListener(new TimeZoneClickListener(this, position, holder));
    }

    public static final class TimeZoneSelectViewHolder extends RecyclerView.ViewHolder {
        public final ItemTimezoneSelectBinding binding;

        public TimeZoneSelectViewHolder(ItemTimezoneSelectBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
