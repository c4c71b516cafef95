/*
 * Clamps a value into min..max; clamp(70, 0, 59) gives 59 and clamp(-3, 0, 59) gives 0.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews;

public final class WheelPickerKt {
    public static final int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
