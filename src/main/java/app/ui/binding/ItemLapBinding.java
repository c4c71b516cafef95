/*
 * Binding for one lap row. bind finds the lap time, lap order and running total texts inside a
 * ConstraintLayout root. inflate supplies that root from item_lap and attaches it to the parent
 * only when asked.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/** Binding of item_lap, one row of the stopwatch lap list. */
public final class ItemLapBinding {
    public final ConstraintLayout root;
    public final TextView lapTime;
    public final TextView lapOrder;
    public final TextView lapTotalTime;

    public ItemLapBinding(final ConstraintLayout root, final TextView lapTime, final TextView lapOrder, final TextView lapTotalTime) {
        this.root = root;
        this.lapTime = lapTime;
        this.lapOrder = lapOrder;
        this.lapTotalTime = lapTotalTime;
    }

    public static ItemLapBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.item_lap, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemLapBinding bind(final View view) {
        // n is both the lookup argument and the record of failure. Each new value is set before
        // its lookup, so the exception reports the first ID that returned null. For example, it
        // reports lap_order when lap_lap_time was found but lap_order was not.
        int n = R.id.lap_lap_time;
        final TextView lapTime = ViewBindings.findChildViewById(view, n);
        if (lapTime != null) {
            n = R.id.lap_order;
            final TextView lapOrder = ViewBindings.findChildViewById(view, n);
            if (lapOrder != null) {
                n = R.id.lap_total_time;
                final TextView lapTotalTime = ViewBindings.findChildViewById(view, n);
                if (lapTotalTime != null) {
                    return new ItemLapBinding((ConstraintLayout) view, lapTime, lapOrder, lapTotalTime);
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message. If the
        // ID is unknown to the view's resources, it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
