/*
 * Binds the fragment_timer layout, whose RelativeLayout root holds a RecyclerView and an
 * empty-state text. inflate produces a detached tree, adds it to parent when asked, and hands it
 * to bind. bind checks timers_list first and txtNoData second.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the timer page (fragment_timer): the list and the text shown when it is empty.
 */
public final class FragmentTimerBinding {
    public final RelativeLayout root;
    public final RecyclerView timersList;
    public final TextView txtNoData;

    public FragmentTimerBinding(final RelativeLayout root, final RecyclerView timersList, final TextView txtNoData) {
        this.root = root;
        this.timersList = timersList;
        this.txtNoData = txtNoData;
    }

    public static FragmentTimerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_timer, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentTimerBinding bind(final View view) {
        // n records the ID about to be looked up, so after a failed check it still names that
        // view. For example, if timers_list exists but txtNoData does not, n is txtNoData when the
        // exception is built.
        int n = R.id.timers_list;
        final RecyclerView timersList = ViewBindings.findChildViewById(view, R.id.timers_list);
        if (timersList != null) {
            n = R.id.txtNoData;
            final TextView txtNoData = ViewBindings.findChildViewById(view, R.id.txtNoData);
            if (txtNoData != null) {
                // The cast needs a RelativeLayout root; any other root type throws
                // ClassCastException here.
                return new FragmentTimerBinding((RelativeLayout) view, timersList, txtNoData);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
