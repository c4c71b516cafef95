/*
 * Radio-group listener for the repeat-mode sheet. It maps the checked radio id to a repeat-mode
 * string on the reminder, asks the activity to refresh its repeat-mode display, and closes the
 * sheet.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;

import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatModeListener implements RadioGroup.OnCheckedChangeListener {

    public final ActivityAddReminder activity;
    public final BottomSheetDialog dialog;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        int defaultValue = ActivityAddReminder.DEFAULT_VALUE;
        ActivityAddReminder reminderActivity = activity;
        Intrinsics.checkNotNullParameter(reminderActivity, "this$0");
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        // RadioGroup reports -1 when the selection is cleared. In that case, as with any id not
        // listed below, the repeat mode stays unchanged, but the refresh and dismiss still run.
        if (i != -1) {
            // The strings written here are the values stored on the reminder, so changing a
            // spelling such as "every3Month" changes what gets saved.
            switch (i) {
                case R.id.radioDaily:
                    reminderActivity.getReminder().setRepeatMode("daily");
                    break;
                case R.id.radioEvery3Month:
                    reminderActivity.getReminder().setRepeatMode("every3Month");
                    break;
                case R.id.radioMonthly:
                    reminderActivity.getReminder().setRepeatMode("monthly");
                    break;
                case R.id.radioNever:
                    reminderActivity.getReminder().setRepeatMode("never");
                    break;
                case R.id.radioWeekly:
                    reminderActivity.getReminder().setRepeatMode("weekly");
                    break;
                case R.id.radioYearly:
                    reminderActivity.getReminder().setRepeatMode("yearly");
                    break;
            }
        }

        reminderActivity.refreshRepeatMode();
        dialog.dismiss();
    }

    public RepeatModeListener(ActivityAddReminder activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
