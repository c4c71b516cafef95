/*
 * Holds typed references to the views of the stopwatch layout so callers need no repeated lookups.
 * inflate builds the view tree from R.layout.fragment_stopwatch, adds it to parent only when
 * asked, and hands it to bind. bind looks up each child by ID in a fixed order and, only when all
 * seven are found, wraps them with the root in one binding. The first ID not found stops the
 * remaining lookups and raises NullPointerException, so a partly bound object is never returned.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/** Binding of fragment_stopwatch, the stopwatch screen. */
public final class StopwatchFragmentBinding {
    /**
     * The inflated layout's top-level view; bind casts the view it receives to LinearLayout, so
     * the layout's root must be one.
     */
    public final LinearLayout root;
    public final TextView stopwatchTime;
    public final ImageView toggleButton;
    public final TextView stopwatchLap;
    public final TextView stopwatchReset;
    public final View lineTop;
    public final LinearLayout stopwatchSortingIndicatorsHolder;
    public final RecyclerView stopwatchList;

    /**
     * Stores the given views as they are; bind passes only non-null lookups, but a direct caller
     * gets no check.
     */
    public StopwatchFragmentBinding(final LinearLayout root, final TextView stopwatchTime, final ImageView toggleButton,
            final TextView stopwatchLap, final TextView stopwatchReset, final View lineTop,
            final LinearLayout stopwatchSortingIndicatorsHolder, final RecyclerView stopwatchList) {
        this.root = root;
        this.stopwatchTime = stopwatchTime;
        this.toggleButton = toggleButton;
        this.stopwatchLap = stopwatchLap;
        this.stopwatchReset = stopwatchReset;
        this.lineTop = lineTop;
        this.stopwatchSortingIndicatorsHolder = stopwatchSortingIndicatorsHolder;
        this.stopwatchList = stopwatchList;
    }

    public static StopwatchFragmentBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means the returned
        // view is the layout's own root rather than parent, which bind needs; parent must be
        // non-null when attachToParent is true, since addView is then called on it.
        final View inflate = layoutInflater.inflate(R.layout.fragment_stopwatch, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run from stopwatchTime down to stopwatchList; view must be the layout's root
     * LinearLayout, or the cast at the end throws ClassCastException.
     */
    public static StopwatchFragmentBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.stopwatchTime;
        final TextView stopwatchTime = ViewBindings.findChildViewById(view, n);
        if (stopwatchTime != null) {
            n = R.id.toggleButton;
            final ImageView toggleButton = ViewBindings.findChildViewById(view, n);
            if (toggleButton != null) {
                n = R.id.stopwatchLap;
                final TextView stopwatchLap = ViewBindings.findChildViewById(view, n);
                if (stopwatchLap != null) {
                    n = R.id.stopwatchReset;
                    final TextView stopwatchReset = ViewBindings.findChildViewById(view, n);
                    if (stopwatchReset != null) {
                        n = R.id.lineTop;
                        final View lineTop = ViewBindings.findChildViewById(view, n);
                        if (lineTop != null) {
                            n = R.id.stopwatchSortingIndicatorsHolder;
                            final LinearLayout holder = ViewBindings.findChildViewById(view, n);
                            if (holder != null) {
                                n = R.id.stopwatchList;
                                final RecyclerView stopwatchList = ViewBindings.findChildViewById(view, n);
                                if (stopwatchList != null) {
                                    // The cast happens only after all seven children have been
                                    // found.
                                    return new StopwatchFragmentBinding((LinearLayout) view, stopwatchTime, toggleButton,
                                            stopwatchLap, stopwatchReset, lineTop, holder, stopwatchList);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns n into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
