/*
 * Wraps the four child views of activity_select_time_zone (a RecyclerView, an EditText and two
 * TextViews) in typed fields. inflate creates the layout without a parent, and bind looks the
 * views up in order. bind throws a NullPointerException that names the first missing view.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ActivitySelectTimeZoneBinding {
    public final LinearLayout root;
    /**
     * The field and the resource ID are both spelled recyecleView, so renaming one means renaming
     * the other in the layout.
     */
    public final RecyclerView recyecleView;
    public final EditText searchEditText;
    public final TextView txtBack;
    public final TextView txtDone;

    public ActivitySelectTimeZoneBinding(final LinearLayout root, final RecyclerView recyecleView, final EditText searchEditText, final TextView txtBack, final TextView txtDone) {
        this.root = root;
        this.recyecleView = recyecleView;
        this.searchEditText = searchEditText;
        this.txtBack = txtBack;
        this.txtDone = txtDone;
    }

    public static ActivitySelectTimeZoneBinding inflate(final LayoutInflater layoutInflater) {
        // No parent is given, so the root is not attached and gets no container layout params.
        return bind(layoutInflater.inflate(R.layout.activity_select_time_zone, null, false));
    }

    public static ActivitySelectTimeZoneBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.recyecleView;
        final RecyclerView recyecleView = ViewBindings.findChildViewById(view, R.id.recyecleView);
        if (recyecleView != null) {
            n = R.id.searchEditText;
            final EditText searchEditText = ViewBindings.findChildViewById(view, R.id.searchEditText);
            if (searchEditText != null) {
                n = R.id.txtBack;
                final TextView txtBack = ViewBindings.findChildViewById(view, R.id.txtBack);
                if (txtBack != null) {
                    n = R.id.txtDone;
                    final TextView txtDone = ViewBindings.findChildViewById(view, R.id.txtDone);
                    if (txtDone != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new ActivitySelectTimeZoneBinding((LinearLayout) view, recyecleView, searchEditText, txtBack, txtDone);
                    }
                }
            }
        }
        // Example: with searchEditText missing, n is R.id.searchEditText, and txtBack and txtDone
        // are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
