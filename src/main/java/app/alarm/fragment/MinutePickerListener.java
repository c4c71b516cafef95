/*
 * Keeps the timer's duration in seconds in step with the minute picker. It stores the new minute
 * on the fragment and recomputes the total from the fragment's hour, minute and second fields. It
 * then shows the result as HH:MM:SS in the dialog and writes it to the timer.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

/** Updates the timer duration when the minute picker changes. */
public final class MinutePickerListener implements NumberPicker.OnValueChangeListener {
    public final TimerFragment fragment;
    public final Timer timer;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        TimerFragment fragment = this.fragment;
        Timer timer = this.timer;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(timer, "$timer");
        fragment.pressedIndex = newValue;
        // editingIndex holds hours, pressedIndex minutes and pendingIndex seconds, so 0 h 5 min 30
        // s gives 300 + 0 + 30 = 330.
        fragment.lastIndex = (fragment.pressedIndex * 60) + (fragment.editingIndex * 3600) + fragment.pendingIndex;
        fragment.getBindingDialog().timeText.setText(String.format("%02d:%02d:%02d", fragment.editingIndex, fragment.pressedIndex, fragment.pendingIndex));
        timer.setSeconds(fragment.lastIndex);
    }

    public MinutePickerListener(TimerFragment fragment, Timer timer) {
        this.fragment = fragment;
        this.timer = timer;
    }
}
