/*
 * Handles the confirm click of a three-picker duration dialog: a non-zero selection simply
 * dismisses the dialog, while all three pickers at zero are bumped to one second, which is written
 * to the main activity, the dialog text and the timer, and the dialog stays open.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import app.ui.binding.AddValueFragmentBinding;
import app.ui.binding.NumberPickerDialogBinding;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

public final class TimerDialogClickListener implements View.OnClickListener {
    public final NumberPickerDialogBinding binding;
    public final MainActivityNew activity;
    public final Timer timer;
    public final Dialog dialog;

    public TimerDialogClickListener(NumberPickerDialogBinding binding, MainActivityNew activity, Timer timer, Dialog dialog) {
        this.binding = binding;
        this.activity = activity;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NumberPickerDialogBinding pickerBinding = binding;
        MainActivityNew mainActivity = activity;
        Timer timer = this.timer;
        Dialog dialog = this.dialog;
        // An all-zero selection is turned into one second instead of closing the dialog
        if (((NumberPicker) pickerBinding.firstPicker).getValue() == 0 && ((NumberPicker) pickerBinding.secondPicker).getValue() == 0) {
            NumberPicker thirdPicker = (NumberPicker) pickerBinding.thirdPicker;
            if (thirdPicker.getValue() == 0) {
                int val = 1;
                thirdPicker.setValue(val);
                mainActivity.setSecond(val);
                // Total seconds from the activity's fields: 0 h, 0 m, 1 s gives 1, and 1 h 2 m 3 s
                // would give 3723.
                int tempSeconds = mainActivity.getHour() * 3600 + mainActivity.getMinute() * 60 + mainActivity.getSecond();
                AddValueFragmentBinding bindingDialog = mainActivity.getBindingDialog();
                // Each field is padded to two digits, so 0, 0 and 1 show as 00:00:01.
                String timerText = String.format("%02d:%02d:%02d", mainActivity.getHour(), mainActivity.getMinute(), mainActivity.getSecond());
                bindingDialog.timeText.setText(timerText);
                timer.setSeconds(tempSeconds);
                return;
            }
        }
        // Reached whenever at least one picker is non-zero.
        dialog.dismiss();
    }
}
