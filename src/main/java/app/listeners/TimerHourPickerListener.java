/*
 * Handles changes on a timer-duration picker whose value is stored as the activity's seconds. It
 * then recomputes the total duration, shows it as hh:mm:ss, and writes the total to the timer.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.widget.NumberPicker;

public final class TimerHourPickerListener implements NumberPicker.OnValueChangeListener {

    private final MainActivityNew activity;
    private final Timer timer;

    public TimerHourPickerListener(MainActivityNew activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        MainActivityNew activity = this.activity;
        Timer timer = this.timer;

        activity.setSecond(newValue);
        // The total is hours × 3600 + minutes × 60 + seconds; for example, 1, 2 and 3 give 3723.
        int totalSeconds = activity.getHour() * 3600 + activity.getMinute() * 60 + newValue;

        activity.getBindingDialog().timeText.setText(
                String.format(
                        "%02d:%02d:%02d",
                        activity.getHour(),
                        activity.getMinute(),
                        activity.getSecond()
                )
        );

        timer.setSeconds(totalSeconds);
    }
}
