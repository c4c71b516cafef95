/*
 * Holds typed references to the views of the fragment_clock layout: a FrameLayout root with a list
 * and with time, AM/PM, date and empty-state texts. inflate builds the view tree detached, adds it
 * to the parent if asked, and passes it to bind. bind looks up each required child by ID in a
 * fixed order. It either returns a binding or throws a NullPointerException that names the first
 * ID it could not find. Instances share no state; each binding only holds the views of one
 * inflated tree.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class FragmentClockBinding {
    public final FrameLayout root;
    public final RecyclerView recyecleView;
    public final TextView txtAM;
    public final TextView txtDate;
    public final TextView txtNoData;
    public final TextView txtTime;

    /**
     * lineTop is looked up so a layout without it fails, but it is not kept.
     */
    public FragmentClockBinding(final FrameLayout root, final LinearLayout lineTop, final RecyclerView recyecleView, final TextView txtAM, final TextView txtDate, final TextView txtNoData, final TextView txtTime) {
        this.root = root;
        this.recyecleView = recyecleView;
        this.txtAM = txtAM;
        this.txtDate = txtDate;
        this.txtNoData = txtNoData;
        this.txtTime = txtTime;
    }

    /**
     * Inflating with attachToParent false and then calling addView keeps the layout parameters
     * worked out from parent, while bind still receives the inflated root itself. When
     * attachToParent is true, parent must not be null or addView throws.
     */
    public static FragmentClockBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.fragment_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClockBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.lineTop;
        final LinearLayout lineTop = ViewBindings.findChildViewById(view, R.id.lineTop);
        if (lineTop != null) {
            n = R.id.recyecleView;
            final RecyclerView recyecleView = ViewBindings.findChildViewById(view, R.id.recyecleView);
            if (recyecleView != null) {
                n = R.id.txtAM;
                final TextView txtAM = ViewBindings.findChildViewById(view, R.id.txtAM);
                if (txtAM != null) {
                    n = R.id.txtDate;
                    final TextView txtDate = ViewBindings.findChildViewById(view, R.id.txtDate);
                    if (txtDate != null) {
                        n = R.id.txtNoData;
                        final TextView txtNoData = ViewBindings.findChildViewById(view, R.id.txtNoData);
                        if (txtNoData != null) {
                            n = R.id.txtTime;
                            final TextView txtTime = ViewBindings.findChildViewById(view, R.id.txtTime);
                            if (txtTime != null) {
                                // This line is reached only when all six lookups succeed. The cast
                                // throws ClassCastException if the view passed to bind is not a
                                // FrameLayout.
                                return new FragmentClockBinding((FrameLayout) view, lineTop, recyecleView, txtAM, txtDate, txtNoData, txtTime);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
