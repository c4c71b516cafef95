/*
 * Inflates or binds the reminder header row and holds its single title view. inflate never
 * attaches during inflation. It adds the view to the parent itself only when attachToParent is
 * true, then passes the view to bind for the lookup.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.databinding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of item_reminder_header: the date title above a day's reminders.
 */
public final class ItemReminderHeaderBinding {
    public final LinearLayout root;
    public final TextView txtTitle;

    public ItemReminderHeaderBinding(final LinearLayout root, final TextView txtTitle) {
        this.root = root;
        this.txtTitle = txtTitle;
    }

    public static ItemReminderHeaderBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with false gives the root the parent's layout params without attaching it
        // yet; a null parent throws at addView when attachToParent is true.
        final View root = layoutInflater.inflate(R.layout.item_reminder_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReminderHeaderBinding bind(final View view) {
        final int id = R.id.txtTitle;
        final TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
        if (txtTitle != null) {
            return new ItemReminderHeaderBinding((LinearLayout) view, txtTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
