/*
 * Callback receiving a WheelPicker with its previous and new value strings.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews;

public interface OnValueChangeListener {
    void onValueChange(WheelPicker wheelPicker, String oldValue, String newValue);
}
