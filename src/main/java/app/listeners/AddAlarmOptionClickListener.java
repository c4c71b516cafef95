/*
 * Click handler for the add-alarm screen with two behaviours picked by kind. Kind 0 builds a
 * bottom sheet listing snooze lengths of 1, 3, 5, 10, 15 and 30 minutes. It checks the option that
 * matches the alarm's current snooze time and passes later choices to SnoozeTimeListener. Any
 * other kind toggles day value 3 in the activity's selectedDays and redraws the day labels.
 */
package app.listeners;

import alarm.util.AlarmUtil;
import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import app.ui.binding.SnoozeDialogBinding;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AddAlarmOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityAddAlarm activity;

    public AddAlarmOptionClickListener(ActivityAddAlarm activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityAddAlarm addAlarmActivity = this.activity;

                int DEFAULT_VALUE = ActivityAddAlarm.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addAlarmActivity, "this$0");
                BottomSheetDialog dialog = new BottomSheetDialog(addAlarmActivity);

                SnoozeDialogBinding dialogBinding = SnoozeDialogBinding.inflate(addAlarmActivity.getLayoutInflater());
                dialog.setContentView(dialogBinding.root);

                // Each label is the localized number plus a unit string; only the 1-minute option
                // uses the singular minute resource.
                dialogBinding.snooze1Radio.setText(addAlarmActivity.formatNumber(1) + " " + addAlarmActivity.getString(R.string.minute));
                dialogBinding.snooze3Radio.setText(addAlarmActivity.formatNumber(3) + " " + addAlarmActivity.getString(R.string.minutes));
                dialogBinding.snooze5Radio.setText(addAlarmActivity.formatNumber(5) + " " + addAlarmActivity.getString(R.string.minutes));
                dialogBinding.snooze10Radio.setText(addAlarmActivity.formatNumber(10) + " " + addAlarmActivity.getString(R.string.minutes));
                dialogBinding.snooze15Radio.setText(addAlarmActivity.formatNumber(15) + " " + addAlarmActivity.getString(R.string.minutes));
                dialogBinding.snooze30Radio.setText(addAlarmActivity.formatNumber(30) + " " + addAlarmActivity.getString(R.string.minutes));

                // DialogDismissListener with kind 0 just dismisses this sheet when the close icon
                // is tapped.
                dialogBinding.closeImage.setOnClickListener(new DialogDismissListener(dialog, 0));

                // A snooze time outside the six listed values matches no case, so no button starts
                // checked.
                switch (addAlarmActivity.getAlarm().getSnoozeTime()) {

                    case 30:
                        dialogBinding.snooze30Radio.setChecked(true);
                        break;

                    case 15:
                        dialogBinding.snooze15Radio.setChecked(true);
                        break;

                    case 5:
                        dialogBinding.snooze5Radio.setChecked(true);
                        break;

                    case 10:
                        dialogBinding.snooze10Radio.setChecked(true);
                        break;

                    case 3:
                        dialogBinding.snooze3Radio.setChecked(true);
                        break;

                    case 1:
                        dialogBinding.snooze1Radio.setChecked(true);
                        break;
                }

                // Attached after the pre-check, so the setChecked call above does not reach
                // SnoozeTimeListener; only a choice the user makes afterwards does.
                dialogBinding.radioGroup.setOnCheckedChangeListener(new SnoozeTimeListener(addAlarmActivity, dialog));

                AlarmUtil.setDialogWidth(dialog, addAlarmActivity);
                dialog.show();
                return;

            default:
                ActivityAddAlarm dayToggleActivity = this.activity;

                int idDay = ActivityAddAlarm.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dayToggleActivity, "this$0");

                // Example: if 3 is absent, one click adds it and a second click removes it again.
                int dayValue = 3;
                // Present means remove and absent means add. refreshDays must follow so the labels
                // match the set.
                if (dayToggleActivity.selectedDays.contains(Integer.valueOf(dayValue))) {
                    dayToggleActivity.selectedDays.remove(Integer.valueOf(dayValue));
                } else {
                    dayToggleActivity.selectedDays.add(Integer.valueOf(dayValue));
                }

                dayToggleActivity.refreshDays();
                return;
        }
    }
}
