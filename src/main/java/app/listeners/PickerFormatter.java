/*
 * NumberPicker formatter that zero-pads values to two digits. The mode selects one of two
 * branches, and both produce the same text.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;

import android.widget.NumberPicker;

import app.alarm.fragment.TimerFragment;

public final class PickerFormatter implements NumberPicker.Formatter {

    public final int mode;

    public PickerFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String format(int value) {
        // Any mode other than 0 takes the default branch. Output is identical either way, so 9
        // becomes 09 in both.
        switch (mode) {
            case 0: {
                int defaultMode = MainActivityNew.DEFAULT_MODE;
                return String.format("%02d", value);
            }
            default: {
                int defaultIndex = TimerFragment.DEFAULT_INDEX;
                return String.format("%02d", value);
            }
        }
    }
}
