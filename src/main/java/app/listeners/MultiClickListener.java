/*
 * Shared click listener whose action is picked by stateSize, with three untyped payloads cast to
 * different types in each branch. Case 0 saves the trimmed text of a label dialog as the reminder
 * title, refreshes the activity and closes the dialog. Case 1 toggles an alarm on or off, swaps
 * its switch image, writes it through the database DAO and calls the adapter's item-click
 * callback. Any other value forwards to the permission screen's agree handler. Callers must pass
 * the payloads in the order the chosen branch casts them, or the click throws ClassCastException.
 */
package app.listeners;

import alarm.list.AlarmAdapter;
import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.PermissionScreen;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;
import app.ui.binding.AlarmItemBinding;
import app.ui.binding.LabelDialogBinding;

import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Payload order depends on stateSize: case 0 expects binding, activity, dialog; case 1 expects
     * model, holder, adapter; any other value expects the permission screen and then two String
     * arrays.
     */
    public final Object payload1, payload2, payload3;
    public final int stateSize;

    @Override
    public final void onClick(View view) {
        int emptyInput = 1;
        Object third = payload3;
        Object second = payload2;
        Object first = payload1;

        switch (stateSize) {
            case 0:
                LabelDialogBinding binding = (LabelDialogBinding) first;
                ActivityAddReminder reminderActivity = (ActivityAddReminder) second;
                BottomSheetDialog dialog = (BottomSheetDialog) third;
                int defaultValue = ActivityAddReminder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(reminderActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                TextInputEditText labelInput = (TextInputEditText) binding.labelInput;
                Editable text = labelInput.getText();
                Intrinsics.checkNotNull(text);

                // emptyInput stays 1 only when the processed text is empty; that case stores an
                // empty title instead of the text.
                if (StringsKt.trim(text).toString().length() != 0) emptyInput = 0;
                if (emptyInput != 0) reminderActivity.getReminder().setTitle("");
                else {
                    ModelReminderMain.ModelReminder reminder = reminderActivity.getReminder();
                    Editable labelText = labelInput.getText();
                    Intrinsics.checkNotNull(labelText);
                    // The text is read and trimmed a second time, so surrounding whitespace never
                    // reaches the stored title; for example "  Gym " is saved as "Gym".
                    reminder.setTitle(StringsKt.trim(labelText).toString());
                }

                reminderActivity.refreshViews();
                dialog.dismiss();
                return;
            case 1:
                ModelAlarm modelAlarm = (ModelAlarm) first;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) second;
                AlarmAdapter adapter = (AlarmAdapter) third;
                Intrinsics.checkNotNullParameter(modelAlarm, "$model");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                // Switching off also clears snooze, while switching on leaves snooze as it was and
                // calls the adapter's bindStatus with the model and the row binding.
                if (modelAlarm.isEnabled()) {
                    modelAlarm.setEnabled(false);
                    modelAlarm.setSnooze(false);
                    // The holder must be an AlarmAdapter.AlarmViewHolder; any other holder type
                    // makes this cast throw.
                    AlarmItemBinding alarmItemBinding = ((AlarmAdapter.AlarmViewHolder) holder).binding;
                    alarmItemBinding.btnSwitch.setImageResource(R.drawable.switch_off_new);
                } else {
                    modelAlarm.setEnabled(true);
                    AlarmItemBinding alarmItemBinding = ((AlarmAdapter.AlarmViewHolder) holder).binding;
                    alarmItemBinding.btnSwitch.setImageResource(R.drawable.switch_on_new);
                    adapter.bindStatus(modelAlarm, alarmItemBinding);
                }

                // The write runs after either branch has changed the model, so the stored row
                // matches the new enabled state, and the callback then receives that same model.
                AppDatabase.Companion.getDatabase(adapter.activity).daoQuery().updateAlarm(modelAlarm);
                adapter.onItemClick.invoke(modelAlarm);
                return;
            default:
                // The payload fields are cast directly here, and the clicked view is passed on
                // unchanged.
                PermissionScreen.handleAgreeClick((PermissionScreen) this.payload1, (String[]) this.payload2, (String[]) this.payload3, view);
                return;
        }
    }

    public MultiClickListener(Object firstPayload, Object secondPayload, Object thirdPayload, int stateSize) {
        this.stateSize = stateSize;
        this.payload1 = firstPayload;
        this.payload2 = secondPayload;
        this.payload3 = thirdPayload;
    }
}
