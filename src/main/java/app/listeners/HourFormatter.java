/*
 * Formats NumberPicker values to at least two digits in the default locale, so 7 shows as 07 while
 * 12 stays 12.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;

import android.widget.NumberPicker;

public final class HourFormatter implements NumberPicker.Formatter {
    @Override
    public final String format(int value) {
        int defaultMode = MainActivityNew.DEFAULT_MODE;
        return String.format("%02d", value);
    }
}
