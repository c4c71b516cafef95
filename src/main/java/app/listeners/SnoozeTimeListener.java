/*
 * Applies a snooze choice from a radio group in a bottom sheet to the alarm being edited. Each
 * listed radio id maps to one number (1, 3, 5, 10, 15 or 30). That number is saved as the
 * SNOOZTIME preference, set on the alarm, and then shown through showSnoozeTime. The dialog closes
 * after any change.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarm.util.PrefsHelper;

import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SnoozeTimeListener implements RadioGroup.OnCheckedChangeListener {

    private final ActivityAddAlarm alarmActivity;
    private final BottomSheetDialog dialog;

    public SnoozeTimeListener(ActivityAddAlarm alarmActivity, BottomSheetDialog dialog) {
        this.alarmActivity = alarmActivity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ActivityAddAlarm activity = alarmActivity;
        BottomSheetDialog dialog = this.dialog;
        // checkedId is -1 when the group's selection is cleared; nothing is saved then, but the
        // dialog still closes.
        if (checkedId != -1) {
            switch (checkedId) {
                // The ids map as radio1 to 1, radio3 to 3, radio5 to 5, radio10 to 10, radio15 to
                // 15 and radio30 to 30; an id not listed saves nothing.
                case R.id.radio1:
                    // Both the preference and this alarm's own field receive the value before the
                    // display is refreshed.
                    PrefsHelper
                            .setIntPref(activity, "SNOOZTIME", 1);
                    activity.getAlarm().setSnoozeTime(1);
                    activity.showSnoozeTime();
                    break;
                case R.id.radio10:
                    PrefsHelper
                            .setIntPref(activity, "SNOOZTIME", 10);
                    activity.getAlarm().setSnoozeTime(10);
                    activity.showSnoozeTime();
                    break;
                case R.id.radio15:
                    PrefsHelper
                            .setIntPref(activity, "SNOOZTIME", 15);
                    activity.getAlarm().setSnoozeTime(15);
                    activity.showSnoozeTime();
                    break;
                case R.id.radio30:
                    PrefsHelper
                            .setIntPref(activity, "SNOOZTIME", 30);
                    activity.getAlarm().setSnoozeTime(30);
                    activity.showSnoozeTime();
                    break;
                case R.id.radio5:
                    PrefsHelper
                            .setIntPref(activity, "SNOOZTIME", 5);
                    activity.getAlarm().setSnoozeTime(5);
                    activity.showSnoozeTime();
                    break;
                case R.id.radio3:
                    PrefsHelper
                            .setIntPref(activity, "SNOOZTIME", 3);
                    activity.getAlarm().setSnoozeTime(3);
                    activity.showSnoozeTime();
                    break;
            }
        }
        dialog.dismiss();
    }
}
