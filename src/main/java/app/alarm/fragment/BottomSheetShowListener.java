/*
 * Makes a Material bottom sheet dialog open fully as soon as it is shown. The listener keeps the
 * dialog it was built for. When the dialog is shown, it finds the sheet's container view and sets
 * that view's behavior state to expanded.
 */
package app.alarm.fragment;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.R;

import kotlin.jvm.internal.Intrinsics;

/** Expands the bottom sheet when the dialog is shown. */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The lookup uses the Material library's sheet container id. If the view is not found, the
        // check on the next line throws, so null never reaches BottomSheetBehavior.from.
        FrameLayout layout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(layout);
        // The sheet opens fully instead of at its peek height.
        BottomSheetBehavior.from(layout).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
