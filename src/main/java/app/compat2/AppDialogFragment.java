/*
 * Creates AppDialog instances from the fragment's context and its x field, and adjusts AppDialogs
 * by style value, leaving other dialogs to the superclass.
 */
package app.compat2;

import android.app.Dialog;

public class AppDialogFragment extends androidx.fragment.app.l_2 {
    public AppDialogFragment() {
        super();
        return;
    }

    @Override
    public Dialog h() {
        return new AppDialog(this.getContext(), this.x);
    }

    @Override
    public final void m(Dialog dialog, int style) {
        if (dialog instanceof AppDialog) {
            AppDialog appDialog = (AppDialog) dialog;
            // Styles 1 and 2 call y(1) on the dialog delegate. Style 3 first adds window flags 24
            // (not focusable plus not touchable) and then does the same. Any other style changes
            // nothing.
            if (style != 1 && style != 2) {
                if (style != 3) {
                    return;
                }
                dialog.getWindow().addFlags(24);
            }
            appDialog.getDialogDelegate().y(1);
        } else {
            super.m(dialog, style);
        }
    }
}
