/*
 * Two-digit NumberPicker formatter using the default locale; for example, 5 shows as 05 and 30 as
 * 30.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;

import android.widget.NumberPicker;

public final class PaddedFormatter implements NumberPicker.Formatter {

    @Override
    public final String format(int value) {
        int defaultMode = MainActivityNew.DEFAULT_MODE;
        return String.format("%02d", value);
    }
}
