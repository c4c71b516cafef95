/*
 * Closes a bottom sheet on click; every kind, whether 0 or any other value, ends by dismissing the
 * held dialog, and the branches differ only in which screen's constant they read.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * The add-alarm snooze sheet passes 0; any other value takes the reminder branch, with the
     * same effect.
     */
    public final int kind;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            default:
                BottomSheetDialog reminderDialog = this.dialog;

                int reminderCode = ActivityAddReminder.DEFAULT_VALUE;
                // The null check throws before dismiss if no dialog was captured.
                Intrinsics.checkNotNullParameter(reminderDialog, "$dialog");
                reminderDialog.dismiss();
                return;

            case 0:
                BottomSheetDialog addAlarmDialog = this.dialog;

                int addAlarmCode = ActivityAddAlarm.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addAlarmDialog, "$dialog");
                addAlarmDialog.dismiss();
                return;
        }
    }
}
