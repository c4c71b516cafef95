/*
 * Handles a pick in the bedtime timer radio group of a bottom sheet. Each known radio id maps to a
 * minute count, which is saved under "BedTime_Timer" before the fragment's label is redrawn, and
 * the sheet then closes.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import alarm.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BedTimeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final BedTimeFragment fragment;
    public final BottomSheetDialog dialog;

    public BedTimeRadioListener(BedTimeFragment bedTimeFragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = bedTimeFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i2) {
        BedTimeFragment bedTimeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(bedTimeFragment, "this$0");
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Ids map to minutes as the code lists them: radio1 to 1, radio3 to 3, radio5 to 5,
        // radio10 to 10, radio15 to 15, radio30 to 30; radio1 is the only choice that gets the
        // singular minute label.
        switch (i2) {
            case R.id.radio1:
                // The value is stored before updateTimerLabel runs, because that method reads it
                // back from preferences.
                PrefsHelper.setIntPref(bedTimeFragment.requireContext(), "BedTime_Timer", 1);
                bedTimeFragment.updateTimerLabel();
                break;
            case R.id.radio10:
                PrefsHelper.setIntPref(bedTimeFragment.requireContext(), "BedTime_Timer", 10);
                bedTimeFragment.updateTimerLabel();
                break;
            case R.id.radio15:
                PrefsHelper.setIntPref(bedTimeFragment.requireContext(), "BedTime_Timer", 15);
                bedTimeFragment.updateTimerLabel();
                break;
            case R.id.radio3:
                PrefsHelper.setIntPref(bedTimeFragment.requireContext(), "BedTime_Timer", 3);
                bedTimeFragment.updateTimerLabel();
                break;
            case R.id.radio30:
                PrefsHelper.setIntPref(bedTimeFragment.requireContext(), "BedTime_Timer", 30);
                bedTimeFragment.updateTimerLabel();
                break;
            case R.id.radio5:
                PrefsHelper.setIntPref(bedTimeFragment.requireContext(), "BedTime_Timer", 5);
                bedTimeFragment.updateTimerLabel();
                break;
        }
        // Runs for every id, matched or not, so any change closes the sheet; an unknown id saves
        // nothing.
        dialog.dismiss();
    }
}
