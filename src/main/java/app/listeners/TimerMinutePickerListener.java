/*
 * Updates the minutes of a timer duration from a picker: the activity's minute is set, the total
 * is recomputed, shown as hh:mm:ss and written to the timer.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.widget.NumberPicker;

public final class TimerMinutePickerListener implements NumberPicker.OnValueChangeListener {

    private final MainActivityNew activity;

    private final Timer timer;

    public TimerMinutePickerListener(MainActivityNew activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        MainActivityNew activity = this.activity;
        Timer timer = this.timer;

        // Stored first, because the label reads the minute back through getMinute.
        activity.setMinute(newValue);
        // The new value is used directly; for example, 1 hour, 5 minutes and 10 seconds give 3600
        // + 300 + 10 = 3910.
        int totalSeconds = activity.getHour() * 3600 + newValue * 60 + activity.getSecond();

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
