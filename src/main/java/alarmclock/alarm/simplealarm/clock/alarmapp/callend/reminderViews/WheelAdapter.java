package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews;

import android.content.Context;

/**
 * Supplies the text a WheelPicker shows for each position.
 */
public abstract class WheelAdapter {
    public abstract String getValue(Context context, int position);

    /**
     * The position whose text is value.
     */
    public abstract int getPosition(String value);

    /**
     * The widest text the wheel shows; the picker is measured for it.
     */
    public abstract String getTextWithMaximumLength();
}
