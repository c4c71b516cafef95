package app.alarm.fragment;

import android.widget.NumberPicker;

/** Formats picker values with two digits. */
public final class PaddedNumberFormatter implements NumberPicker.Formatter {
    @Override
    public final String format(int value) {
        // Pads to two digits: 5 becomes "05"; 123 keeps all three digits.
        return String.format("%02d", value);
    }
}
