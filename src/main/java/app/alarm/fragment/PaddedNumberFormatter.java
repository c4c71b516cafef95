package app.alarm.fragment;

import android.widget.NumberPicker;

import app.listeners.StringFormat;

/** Formats picker values with two digits. */
public final class PaddedNumberFormatter implements NumberPicker.Formatter {
    @Override
    public final String format(int value) {
        int flag = TimerFragment.classFlag;
        // Pads to two digits: 5 becomes "05"; 123 keeps all three digits.
        return StringFormat.format(new Object[]{value}, 1, "%02d", "format(format, *args)");
    }
}
