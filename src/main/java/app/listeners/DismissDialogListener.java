/*
 * Dismisses the held bottom sheet on click; kinds 0 and 1 and any other value all run the same
 * null check and then dismiss.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * The kind does not change the result, so any value is accepted.
     */
    public final int kind;
    public final BottomSheetDialog dialog;

    public DismissDialogListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 1:
                BottomSheetDialog dismissDialog = this.dialog;

                // checkNotNullParameter throws if the dialog is null, so dismiss is only reached
                // with a real dialog.
                Intrinsics.checkNotNullParameter(dismissDialog, "$dialog");
                dismissDialog.dismiss();
                return;

            case 0:
                BottomSheetDialog dismissDialog2 = this.dialog;

                Intrinsics.checkNotNullParameter(dismissDialog2, "$dialog");
                dismissDialog2.dismiss();
                return;

            default:
                BottomSheetDialog dismissDialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dismissDialog3, "$dialog");
                dismissDialog3.dismiss();
                return;
        }
    }
}
