package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarm.util.PrefsHelper;

import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stores the chosen snooze value both as the SNOOZTIME default and on the alarm being edited.
 */
public final class SnoozeTimeListener implements RadioGroup.OnCheckedChangeListener {

    private final ActivityAddAlarm alarmActivity;
    private final BottomSheetDialog dialog;

    public SnoozeTimeListener(ActivityAddAlarm alarmActivity, BottomSheetDialog dialog) {
        this.alarmActivity = alarmActivity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ActivityAddAlarm this$0 = alarmActivity;
        BottomSheetDialog dialog = this.dialog;
        // -1 means the selection was cleared; nothing is stored, but the dialog still closes.
        if (checkedId != -1) {
            // Each case writes the same number to the pref and to the alarm, so keep them equal
            // when adding options. Unlisted ids store nothing.
            switch (checkedId) {
                case R.id.radio1:
                    PrefsHelper
                            .setIntPref(this$0, "SNOOZTIME", 1);
                    this$0.getAlarm().setSnoozeTime(1);
                    this$0.showSnoozeTime();
                    break;
                case R.id.radio10:
                    PrefsHelper
                            .setIntPref(this$0, "SNOOZTIME", 10);
                    this$0.getAlarm().setSnoozeTime(10);
                    this$0.showSnoozeTime();
                    break;
                case R.id.radio15:
                    PrefsHelper
                            .setIntPref(this$0, "SNOOZTIME", 15);
                    this$0.getAlarm().setSnoozeTime(15);
                    this$0.showSnoozeTime();
                    break;
                case R.id.radio30:
                    PrefsHelper
                            .setIntPref(this$0, "SNOOZTIME", 30);
                    this$0.getAlarm().setSnoozeTime(30);
                    this$0.showSnoozeTime();
                    break;
                case R.id.radio5:
                    PrefsHelper
                            .setIntPref(this$0, "SNOOZTIME", 5);
                    this$0.getAlarm().setSnoozeTime(5);
                    this$0.showSnoozeTime();
                    break;
                case R.id.radio3:
                    PrefsHelper
                            .setIntPref(this$0, "SNOOZTIME", 3);
                    this$0.getAlarm().setSnoozeTime(3);
                    this$0.showSnoozeTime();
                    break;
            }
        }
        dialog.dismiss();
    }
}
