package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Every kind ends in dismiss() on the same dialog, so the value of kind does not change the
 * outcome.
 */
public final class DismissDialogListener implements View.OnClickListener {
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

                int idCode3 = ActivitySettingNew.DEFAULT_VALUE;
                fc.j.e(dismissDialog, "$dialog");
                dismissDialog.dismiss();
                return;

            case 0:
                BottomSheetDialog dismissDialog2 = this.dialog;

                int idCode2 = ActivityAddReminder.DEFAULT_VALUE;
                fc.j.e(dismissDialog2, "$dialog");
                dismissDialog2.dismiss();
                return;

            default:
                BottomSheetDialog dismissDialog3 = this.dialog;
                int idCode4 = MainActivityNew.DEFAULT_MODE;
                fc.j.e(dismissDialog3, "$dialog");
                dismissDialog3.dismiss();
                return;
        }
    }
}
