/*
 * Inflates the language screen's layout and gathers its three required child views into one
 * holder, failing fast when any is absent. The lookups run in nested order, and id is updated
 * before each one.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.databinding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_activitylanguage: the done button, the loading spinner and the list.
 */
public final class ActivityActivitylanguageBinding {
    public final LinearLayout root;
    public final ImageView imgDone;
    public final ProgressBar pbLoading;
    public final RecyclerView recyecleView;

    private ActivityActivitylanguageBinding(LinearLayout root, ImageView imgDone, ProgressBar pbLoading, RecyclerView recyecleView) {
        this.root = root;
        this.imgDone = imgDone;
        this.pbLoading = pbLoading;
        this.recyecleView = recyecleView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityActivitylanguageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container. The cast
        // below throws ClassCastException unless the root is a LinearLayout.
        View root = inflater.inflate(R.layout.activity_activitylanguage, null, false);
        int id = R.id.imgDone;
        ImageView imgDone = ViewBindings.findChildViewById(root, id);
        if (imgDone != null) {
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(root, id);
            if (pbLoading != null) {
                id = R.id.recyecleView;
                RecyclerView recyecleView = ViewBindings.findChildViewById(root, id);
                if (recyecleView != null) {
                    return new ActivityActivitylanguageBinding((LinearLayout) root, imgDone, pbLoading, recyecleView);
                }
            }
        }
        // Reached when any lookup returns null. id still holds that lookup's ID, so if the button
        // exists but the spinner does not, the message names the spinner's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
