/*
 * Inflates or binds one reminder timeline row and keeps its five child views. inflate only creates
 * the view and optionally attaches it, while bind does every lookup, so bind also works on a view
 * inflated elsewhere.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.databinding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of item_reminder_timeline: one reminder row with its status dot, title, status and time.
 */
public final class ItemReminderTimelineBinding {
    public final LinearLayout root;
    public final ImageView imgRound;
    public final TextView txtAm;
    public final TextView txtDate;
    public final TextView txtStatus;
    public final TextView txtTitle;

    public ItemReminderTimelineBinding(final LinearLayout root, final ImageView imgRound, final TextView txtAm,
            final TextView txtDate, final TextView txtStatus, final TextView txtTitle) {
        this.root = root;
        this.imgRound = imgRound;
        this.txtAm = txtAm;
        this.txtDate = txtDate;
        this.txtStatus = txtStatus;
        this.txtTitle = txtTitle;
    }

    public static ItemReminderTimelineBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflated against parent but unattached, so the root gets the parent's layout params;
        // addView runs only when attachToParent is true.
        final View root = layoutInflater.inflate(R.layout.item_reminder_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReminderTimelineBinding bind(final View view) {
        // id is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int id = R.id.imgRound;
        final ImageView imgRound = ViewBindings.findChildViewById(view, R.id.imgRound);
        if (imgRound != null) {
            id = R.id.txtAm;
            final TextView txtAm = ViewBindings.findChildViewById(view, R.id.txtAm);
            if (txtAm != null) {
                id = R.id.txtDate;
                final TextView txtDate = ViewBindings.findChildViewById(view, R.id.txtDate);
                if (txtDate != null) {
                    id = R.id.txtStatus;
                    final TextView txtStatus = ViewBindings.findChildViewById(view, R.id.txtStatus);
                    if (txtStatus != null) {
                        id = R.id.txtTitle;
                        final TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
                        if (txtTitle != null) {
                            // Any root other than a LinearLayout throws ClassCastException here,
                            // after all five lookups have succeeded.
                            return new ItemReminderTimelineBinding((LinearLayout) view, imgRound, txtAm, txtDate, txtStatus, txtTitle);
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here. For example, with imgRound, txtAm and txtDate
        // present but txtStatus absent, id is txtStatus and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
