/*
 * Converts the 12-hour time chosen in a picker dialog into a 24-hour hour plus minute and writes
 * it into the reminder's stored time while keeping its date. It then refreshes the activity's date
 * and time display and closes the dialog.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import app.ui.binding.TimePickerDialogBinding;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TimePickerConfirmListener implements View.OnClickListener {

    private final TimePickerDialogBinding binding;

    private final ActivityAddReminder activity;

    private final BottomSheetDialog dialog;

    public TimePickerConfirmListener(
            TimePickerDialogBinding binding,
            ActivityAddReminder activity,
            BottomSheetDialog dialog
    ) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it0) {
        TimePickerDialogBinding binding = this.binding;

        ActivityAddReminder activity = this.activity;
        BottomSheetDialog dialog = this.dialog;

        // An AM/PM value of 1 is treated as AM, and any other value as PM.
        int amPm = binding.amPicker.getValue();

        // Converts the 12-hour picker value into a 24-hour value.
        int newHour;
        // For example: AM with 12 gives 0, AM with 7 gives 7, PM with 12 gives 12, and PM with 3
        // gives 15.
        if (amPm == 1) {
            newHour = binding.hourPicker.getValue();
            if (binding.hourPicker.getValue() == 12) {
                newHour = 0;
            }
        } else {
            if (binding.hourPicker.getValue() == 12) {
                newHour = 12;
            } else {
                 newHour = binding.hourPicker.getValue() + 12;
                if (newHour == 24) {
                    newHour = 23;
                }
            }
        }
         // Padding to two digits and parsing back yields the same number; for example, 7 becomes
         // "07" and then 7 again.
         String minute = String.format("%02d", binding.minutePicker.getValue());
         String newHourStr = String.format("%02d", newHour);
        SimpleDateFormat dateFormat = new SimpleDateFormat("a");
        Calendar calendar = Calendar.getInstance();
        // Starting from the reminder's current time keeps its date; only the hour and minute are
        // replaced, and seconds are set to zero.
        calendar.setTimeInMillis(activity.getReminder().getMilisecond());
        calendar.set(Calendar.MINUTE, Integer.parseInt(minute));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(newHourStr));
        calendar.set(Calendar.SECOND, 0);

        activity.getReminder().setMilisecond(calendar.getTimeInMillis());
        activity.refreshDateTime();
        dialog.dismiss();
    }
}
