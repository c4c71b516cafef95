/*
 * Shows stopwatch laps as rows of a two-digit order number, the lap time and the running total.
 * Each row is built from R.layout.item_lap by looking up its three TextViews by id, and a missing
 * view stops creation with a NullPointerException. The list passed to the constructor is read
 * directly on every count and bind.
 */
package alarm.list;

import app.util.MiscUtils;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityFragmentViewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ItemLapBinding;

import model.Lap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class LapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Lap> laps;
    public final Function1<Object, Unit> onLapClick;

    public final class LapViewHolder extends RecyclerView.ViewHolder {

        public final ItemLapBinding binding;

        public LapViewHolder(ItemLapBinding itemLapBinding) {
            super(itemLapBinding.root);
            this.binding = itemLapBinding;
        }
    }

    /**
     * Only the lap list and the callback are kept; the activity and RecyclerView arguments are not
     * stored.
     */
    public LapAdapter(ActivityFragmentViewer activityFragmentViewer, ArrayList laps, RecyclerView recyclerView, LapCallback lapCallback) {
        this.laps = laps;
        this.onLapClick = lapCallback;
    }

    @Override
    public final int getItemCount() {
        return this.laps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lap, viewGroup, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // child view that is missing.
        int missingId = R.id.lap_lap_time;
        TextView lapTime = ViewBindings.findChildViewById(view, R.id.lap_lap_time);
        if (lapTime != null) {
            missingId = R.id.lap_order;
            TextView lapOrder = ViewBindings.findChildViewById(view, R.id.lap_order);
            if (lapOrder != null) {
                missingId = R.id.lap_total_time;
                TextView lapTotalTime = ViewBindings.findChildViewById(view, R.id.lap_total_time);
                if (lapTotalTime != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new LapViewHolder(new ItemLapBinding((ConstraintLayout) view, lapTime, lapOrder, lapTotalTime));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.laps.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "laps[position]");
        Lap lap = (Lap) obj;
        ItemLapBinding itemLapBinding = ((LapViewHolder) holder).binding;
        // "%02d" pads to at least two digits: order 7 shows "07", and 123 shows "123".
        String orderText = String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(lap.order)}, 1));
        Intrinsics.checkNotNullExpressionValue(orderText, "format(locale, format, *args)");
        itemLapBinding.lapOrder.setText(orderText);
        // Lap time and total time go through the same formatter with the same flag, so both
        // columns use one format.
        itemLapBinding.lapTime.setText(MiscUtils.formatDuration(true, lap.lapTime));
        itemLapBinding.lapTotalTime.setText(MiscUtils.formatDuration(true, lap.totalTime));
    }
}
