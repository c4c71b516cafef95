/*
 * One click handler that dispatches on kind across many screens. Kinds 3 to 6 pass the click and
 * view to a static method on the held activity or fragment, kind 0 finishes the add-reminder
 * screen, and kind 2 and any unlisted kind dismiss a dialog. Kind 1 flips the vibrate flag on the
 * main screen's timer, and kind 7 opens the bedtime sound-timer picker. The field is typed as
 * View.OnCreateContextMenuListener, which activities, fragments and dialogs all implement, so one
 * field can hold each of them.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import alarm.util.PrefsHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.AfterCallActivity;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.OverlayTransparentActivity;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MoreFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import app.alarm.fragment.BedTimeFragment;
import app.alarm.fragment.BedTimeRadioListener;
import app.alarm.fragment.TimerFragment;
import app.ui.binding.SnoozeDialogBinding;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ReminderClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds whatever object this kind's branch casts to; a mismatch throws ClassCastException on
     * click.
     */
    public final View.OnCreateContextMenuListener listener;

    public ReminderClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 4:
                OverlayTransparentActivity.closeOnTap(
                        (OverlayTransparentActivity) this.listener,
                        view
                );
                return;

            case 3:
                AfterCallActivity.dialNumber(
                        (AfterCallActivity) this.listener,
                        view
                );
                return;

            case 2:
                Dialog filterDialog = (Dialog) this.listener;

                int idFilter = MainActivityNew.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(filterDialog, "$dialog");
                filterDialog.dismiss();
                return;

            case 1:
                MainActivityNew mainActivity = (MainActivityNew) this.listener;

                int vidFilter = MainActivityNew.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");

                Timer timerLocal = mainActivity.timer;
                // checkNotNull throws if the main screen has no timer, so the toggle needs one to
                // be set beforehand.
                Intrinsics.checkNotNull(timerLocal);

                // Example: vibrate true becomes false and the switch shows switch_off_new; the
                // next tap sets it back to true with switch_on_new.
                if (timerLocal.getVibrate()) {
                    Timer offTimer = mainActivity.timer;
                    Intrinsics.checkNotNull(offTimer);
                    offTimer.setVibrate(false);
                    mainActivity.getBindingDialog().vibrationImage.setImageResource(R.drawable.switch_off_new);
                } else {
                    Timer onTimer = mainActivity.timer;
                    Intrinsics.checkNotNull(onTimer);
                    onTimer.setVibrate(true);
                    mainActivity.getBindingDialog().vibrationImage.setImageResource(R.drawable.switch_on_new);
                }
                return;

            case 0:
                ActivityAddReminder addActivity = (ActivityAddReminder) this.listener;

                int idCode = ActivityAddReminder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addActivity, "this$0");
                addActivity.finish();
                return;

            case 5:
                MessagesCallEndFragment.deselectAll(
                        (MessagesCallEndFragment) this.listener,
                        view
                );
                return;

            case 6:
                MoreFragment.onMessageClick(
                        (MoreFragment) this.listener,
                        view
                );
                return;

            case 7:
                BedTimeFragment bedTimeCtx = (BedTimeFragment) this.listener;

                int bedTimeCode = BedTimeFragment.defaultMode;
                Intrinsics.checkNotNullParameter(bedTimeCtx, "this$0");

                // The sheet reuses the snooze layout and gives it a sound-timer title further
                // down.
                BottomSheetDialog dialogSB = new BottomSheetDialog(bedTimeCtx.requireContext());
                SnoozeDialogBinding dialogBindingSB = SnoozeDialogBinding.inflate(bedTimeCtx.getLayoutInflater());

                dialogSB.setContentView(dialogBindingSB.root);

                DismissClickListener dismissListener = new DismissClickListener(dialogSB, 1);
                dialogBindingSB.closeImage.setOnClickListener(dismissListener);

                // The same six lengths as the alarm snooze picker: 1 uses the singular minute
                // string and the rest use minutes.
                dialogBindingSB.snooze1Radio.setText(bedTimeCtx.formatNumber(1) + " " + bedTimeCtx.getString(R.string.minute));
                dialogBindingSB.snooze3Radio.setText(bedTimeCtx.formatNumber(3) + " " + bedTimeCtx.getString(R.string.minutes));
                dialogBindingSB.snooze5Radio.setText(bedTimeCtx.formatNumber(5) + " " + bedTimeCtx.getString(R.string.minutes));
                dialogBindingSB.snooze10Radio.setText(bedTimeCtx.formatNumber(10) + " " + bedTimeCtx.getString(R.string.minutes));
                dialogBindingSB.snooze15Radio.setText(bedTimeCtx.formatNumber(15) + " " + bedTimeCtx.getString(R.string.minutes));
                dialogBindingSB.snooze30Radio.setText(bedTimeCtx.formatNumber(30) + " " + bedTimeCtx.getString(R.string.minutes));

                // Concatenating with an empty string just yields the resource text.
                String titleTxt = "" + bedTimeCtx.getString(R.string.sound_timer);
                dialogBindingSB.titleText.setText(titleTxt);

                // Reads the saved choice under BedTime_Timer with 5 as the fallback, so with
                // nothing stored the 5-minute button starts checked; a stored value outside the
                // six matches no case and leaves none checked.
                switch (PrefsHelper.getIntPref(bedTimeCtx.requireContext(), "BedTime_Timer", 5)) {

                    case 30:
                        dialogBindingSB.snooze30Radio.setChecked(true);
                        break;

                    case 15:
                        dialogBindingSB.snooze15Radio.setChecked(true);
                        break;

                    case 5:
                        dialogBindingSB.snooze5Radio.setChecked(true);
                        break;

                    case 10:
                        dialogBindingSB.snooze10Radio.setChecked(true);
                        break;

                    case 3:
                        dialogBindingSB.snooze3Radio.setChecked(true);
                        break;

                    case 1:
                        dialogBindingSB.snooze1Radio.setChecked(true);
                        break;
                }

                // Attached after the pre-check, so the setChecked call above is not reported to
                // BedTimeRadioListener as a user choice.
                BedTimeRadioListener radioListener = new BedTimeRadioListener(bedTimeCtx, dialogSB);
                dialogBindingSB.radioGroup.setOnCheckedChangeListener(radioListener);

                dialogSB.show();
                return;

            // Any kind not listed above, not just one value, lands here and expects a
            // BottomSheetDialog.
            default:
                BottomSheetDialog timerDialog = (BottomSheetDialog) this.listener;

                int timerOwnerCode = TimerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(timerDialog, "$dialog");
                timerDialog.dismiss();
                return;
        }
    }
}
