/*
 * Makes a bottom sheet dialog open fully expanded as soon as it is shown, by finding the sheet
 * container the Material library inflates and setting its behavior state.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
        // Throws NullPointerException if the dialog has no such container.
        Intrinsics.checkNotNull(frameLayout);
        BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
