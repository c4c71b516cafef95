/*
 * Binds fragment_reminder_call_end, a LinearLayout holding a reminder text field, a date text,
 * hour and minute WheelPicker views, a save text, and a RecyclerView with its empty-state text.
 * inflate builds the tree detached, attaches it on request, and passes it to bind. bind checks
 * seven IDs inside a labeled block. It leaves the block at the first ID it cannot find and throws
 * a NullPointerException that names it.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews.WheelPicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_reminder_call_end, the after-call "remind me" form and its list.
 */
public final class ReminderBinding {
    public final LinearLayout root;
    public final EditText editReminder;
    public final TextView txtDate;
    public final WheelPicker hourPicker;
    public final WheelPicker minutePicker;
    public final TextView btnSave;
    public final TextView txtNoReminder;
    public final RecyclerView recyclerReminders;

    public ReminderBinding(LinearLayout root, EditText editReminder, TextView txtDate, WheelPicker hourPicker,
            WheelPicker minutePicker, TextView btnSave, TextView txtNoReminder, RecyclerView recyclerReminders) {
        this.root = root;
        this.editReminder = editReminder;
        this.txtDate = txtDate;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.btnSave = btnSave;
        this.txtNoReminder = txtNoReminder;
        this.recyclerReminders = recyclerReminders;
    }

    public static ReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_reminder_call_end, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReminderBinding bind(View rootView) {
        // id holds the id being looked up, so the exception names the first missing view.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw. This
        // gives the same behaviour as the nested if chains in the other bindings.
        missingId:
        {
            id = R.id.editReminder;
            EditText editReminder = ViewBindings.findChildViewById(rootView, id);
            if (editReminder == null) break missingId;
            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) break missingId;
            id = R.id.hourPicker;
            // hourPicker and minutePicker are looked up as WheelPicker. A view of another class
            // under these IDs causes ClassCastException at the assignment.
            WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) break missingId;
            id = R.id.minutePicker;
            WheelPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) break missingId;
            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) break missingId;
            id = R.id.txtNoReminder;
            TextView txtNoReminder = ViewBindings.findChildViewById(rootView, id);
            if (txtNoReminder == null) break missingId;
            id = R.id.recyclerReminders;
            RecyclerView recyclerReminders = ViewBindings.findChildViewById(rootView, id);
            if (recyclerReminders == null) break missingId;
            // Reached only when all seven lookups returned views. The LinearLayout cast sets the
            // root type the layout must have.
            return new ReminderBinding((LinearLayout) rootView, editReminder, txtDate, hourPicker, minutePicker, btnSave,
                    txtNoReminder, recyclerReminders);
        }
        // Only the break path reaches this line, because the block otherwise ends in a return. For
        // example, a missing btnSave leaves id set to btnSave.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
