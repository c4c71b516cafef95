/*
 * Click listener that dismisses the bottom sheet dialog it was built with. Both modes dismiss that
 * same dialog, so the mode does not change what a click does.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.alarm.fragment.BedTimeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialogBinding = dialog;
        switch (mode) {
            case 0: {
                int defaultMode = MainActivityNew.DEFAULT_MODE;
                // checkNotNullParameter throws on a null dialog. A listener built with null
                // therefore fails on the first click, not at construction.
                Intrinsics.checkNotNullParameter(dialogBinding, "$dialog");
                dialogBinding.dismiss();
                break;
            }
            default: {
                int defaultMode = BedTimeFragment.defaultMode;
                Intrinsics.checkNotNullParameter(dialogBinding, "$dialog");
                dialogBinding.dismiss();
                break;
            }
        }
    }
}
