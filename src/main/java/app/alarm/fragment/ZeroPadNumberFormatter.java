package app.alarm.fragment;

import android.widget.NumberPicker;

/** Formats picker values with two digits. */
public final class ZeroPadNumberFormatter implements NumberPicker.Formatter {
    @Override
    public final String format(int value) {
        // Pads to two digits: 7 becomes "07"; 123 keeps all three digits.
        return String.format("%02d", value);
    }
}
