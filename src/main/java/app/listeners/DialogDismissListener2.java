/*
 * Dismisses a bottom sheet dialog on click; mode 0 and every other mode do the same thing, so the
 * mode value has no effect.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener2 implements View.OnClickListener {

    private final int mode;
    private final BottomSheetDialog dialog;

    /**
     * Arguments come in the order dialog, then mode.
     */
    public DialogDismissListener2(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
