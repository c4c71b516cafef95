/*
 * Click listener that closes the bottom sheet it was built with. The stateSize value picks between
 * two branches, and both branches do the same thing: they null-check the dialog and then dismiss
 * it.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import app.alarm.fragment.BedTimeFragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener3 implements View.OnClickListener {

    public final int stateSize;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        // Any stateSize other than 0 falls to the default branch, so the dialog is dismissed
        // whatever value the listener was built with.
        switch (stateSize) {
            case 0:
                int defaultValue = ActivityAddReminder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                int defaultMode = BedTimeFragment.defaultMode;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }

    public DialogDismissListener3(BottomSheetDialog dialog, int stateSize) {
        this.stateSize = stateSize;
        this.dialog = dialog;
    }
}
