/*
 * Recomputes a timer's total seconds when one picker changes, for one of two owners chosen by
 * mode. Mode 0 takes the new value as the hours of MainActivityNew. Any other mode takes it as the
 * last, unit-weighted field of a TimerFragment. In both cases the three parts are shown as
 * hh:mm:ss, and the timer receives the total.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import app.alarm.fragment.TimerFragment;

import android.widget.NumberPicker;

public final class TimerValueChangeListener implements NumberPicker.OnValueChangeListener {

    private final int mode;
    private final Object target;
    private final Timer timer;

    public TimerValueChangeListener(Object target, Timer timer, int mode) {
        this.mode = mode;
        this.target = target;
        this.timer = timer;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        Timer timer = this.timer;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                MainActivityNew mainActivity = (MainActivityNew) target;
                // The hour is stored first because the label reads it back through getHour.
                mainActivity.setHour(newVal);
                int totalSeconds = mainActivity.getMinute() * 60 + newVal * 3600 + mainActivity.getSecond();
                mainActivity.getBindingDialog()
                        .timeText.setText(String.format("%02d:%02d:%02d",
                                mainActivity.getHour(),
                                mainActivity.getMinute(),
                                mainActivity.getSecond()));
                timer.setSeconds(totalSeconds);
                return;
            default:
                TimerFragment fragment = (TimerFragment) target;
                fragment.pendingIndex = newVal;
                // editingIndex is weighted by 3600 and pressedIndex by 60; for example, 0, 2 and
                // 30 give 150 for lastIndex, which the timer then receives.
                fragment.lastIndex =
                        fragment.editingIndex * 3600 + fragment.pressedIndex * 60 + newVal;
                fragment.getBindingDialog()
                        .timeText.setText(String.format("%02d:%02d:%02d",
                                fragment.editingIndex,
                                fragment.pressedIndex,
                                fragment.pendingIndex));
                timer.setSeconds(fragment.lastIndex);
                return;
        }
    }
}
