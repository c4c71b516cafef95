/*
 * Wraps the two views of activity_fragment_viewer in typed fields; inflate creates the layout
 * without a parent, and bind looks up imgBack then imgShare, throwing if either is absent.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** Binding of activity_fragment_viewer, the screen that hosts the stopwatch fragment. */
public final class ActivityFragmentViewerBinding {
    public final LinearLayout root;
    /**
     * Both fields are TextViews, so the matching views in the layout must be TextViews or
     * subclasses, otherwise the assignment in bind throws ClassCastException.
     */
    public final TextView imgBack;
    public final TextView imgShare;

    public ActivityFragmentViewerBinding(final LinearLayout root, final TextView imgBack, final TextView imgShare) {
        this.root = root;
        this.imgBack = imgBack;
        this.imgShare = imgShare;
    }

    public static ActivityFragmentViewerBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_fragment_viewer, null, false));
    }

    public static ActivityFragmentViewerBinding bind(final View view) {
        int n = R.id.imgBack;
        final TextView imgBack = ViewBindings.findChildViewById(view, n);
        if (imgBack != null) {
            n = R.id.imgShare;
            final TextView imgShare = ViewBindings.findChildViewById(view, n);
            if (imgShare != null) {
                return new ActivityFragmentViewerBinding((LinearLayout) view, imgBack, imgShare);
            }
        }
        // n still holds the ID whose lookup failed, for example R.id.imgShare when only that view
        // is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
