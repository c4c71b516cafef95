/*
 * Serves clicks from the main screen in two modes. Kind 0 is the add button, and what it does
 * depends on the view pager's current page: page 0 opens the alarm editor, page 1 the time-zone
 * picker, page 2 a bottom sheet for a new timer, and page 4 the reminder editor. Kind 1, or any
 * other value, opens an hours/minutes/seconds picker dialog for the timer. The two modes share
 * state through fields on the activity. The timer sheet stores a fresh Timer in activity.timer and
 * its binding in activity.bindingDialog, then wires its time row to kind 1 of this class. The
 * picker reads that same timer and writes the split time back through the activity's hour, minute
 * and second setters.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySelectTimeZone;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerState;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.alarm.fragment.BottomSheetShowListener;
import app.ui.binding.AddValueFragmentBinding;
import app.ui.binding.NumberPickerDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import alarm.util.AlarmHelper;
import alarm.util.AlarmUtil;

public final class MainActivityClickListener2 implements View.OnClickListener {
    public final MainActivityNew activity;
    public final int kind;

    public MainActivityClickListener2(MainActivityNew mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivityNew activity = this.activity;
        switch (this.kind) {
            case 0:
                // The page index decides the action. Page 3, and any index not listed, does
                // nothing.
                int currentItem = activity.getBinding().viewpager.getCurrentItem();
                if (currentItem != 0) {
                    if (currentItem != 1) {
                        if (currentItem == 2) {
                            String title = activity.getString(R.string.harp);
                            // Looks up the raw resource named sleep_1 by name. getIdentifier
                            // returns 0 if no such resource exists.
                            int identifier = activity.getResources().getIdentifier("sleep_1", "raw", activity.getPackageName());
                            // Builds an android.resource URI from the package name and the
                            // resource id. It becomes the new timer's sound URI.
                            String uri = Uri.parse("android.resource://" + activity.getPackageName() + '/' + identifier).toString();
                            // Each time the sheet opens, a new Timer replaces any earlier
                            // activity.timer. The sheet and the picker dialog both work on this
                            // object.
                            activity.timer = new Timer(null, 60, TimerState.Idle.INSTANCE, true, uri, title, "", System.currentTimeMillis(), "" + System.currentTimeMillis(), false);
                            final BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
                            activity.bindingDialog = AddValueFragmentBinding.inflate(bottomSheet.getLayoutInflater());
                            bottomSheet.setContentView(activity.getBindingDialog().root);
                            Window window = bottomSheet.getWindow();
                            if (window != null) {
                                // Fully transparent, so only the sheet layout's own background
                                // shows.
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            // Cancelable, so back and outside taps close the sheet without saving.
                            bottomSheet.setCancelable(true);
                            Window sheetWindow = bottomSheet.getWindow();
                            if (sheetWindow != null) {
                                // Resizes the window so the keyboard does not cover the label
                                // field.
                                sheetWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            }
                            // The close image dismisses the sheet through DismissDialogListener
                            // kind 2.
                            bottomSheet.setOnShowListener(new BottomSheetShowListener(bottomSheet));
                            activity.getBindingDialog().closeImage.setOnClickListener(new DismissDialogListener(bottomSheet, 2));
                            // This row opens the picker dialog in the default branch below. That
                            // branch relies on activity.timer, which was set a few lines up.
                            activity.getBindingDialog().pickTimeLine.setOnClickListener(new MainActivityClickListener2(activity, 1));
                            Timer timer = activity.timer;
                            Intrinsics.checkNotNull(timer);
                            // The check runs on the timer just built above.
                            if (timer.getId() == null) {
                                // Copy label and sound from an existing timer
                                Timer savedTimer = AlarmUtil.getReminderRepository(activity).getLastTimer();
                                // With no saved timer, the defaults from the constructor stay.
                                if (savedTimer != null) {
                                    Timer timer2 = activity.timer;
                                    Intrinsics.checkNotNull(timer2);
                                    timer2.setLabel(savedTimer.getLabel());
                                    Timer timer3 = activity.timer;
                                    Intrinsics.checkNotNull(timer3);
                                    timer3.setSoundTitle(savedTimer.getSoundTitle());
                                    Timer timer4 = activity.timer;
                                    Intrinsics.checkNotNull(timer4);
                                    timer4.setSoundUri(savedTimer.getSoundUri());
                                    Timer timer5 = activity.timer;
                                    Intrinsics.checkNotNull(timer5);
                                    // Vibration is switched on whatever the saved timer's setting
                                    // was.
                                    timer5.setVibrate(true);
                                }
                            }
                            Timer timer6 = activity.timer;
                            Intrinsics.checkNotNull(timer6);
                            // The duration text is shown from the timer's seconds, formatted by
                            // AlarmUtil.formatDuration.
                            activity.getBindingDialog().timeText.setText(AlarmUtil.formatDuration(timer6.getSeconds()));
                            Timer timer7 = activity.timer;
                            Intrinsics.checkNotNull(timer7);
                            // The label is trimmed before it is shown, so leading or trailing
                            // spaces from a copied label do not appear.
                            activity.getBindingDialog().editText.setText(StringsKt.trim(timer7.getLabel()).toString());
                            Timer timer8 = activity.timer;
                            Intrinsics.checkNotNull(timer8);
                            activity.getBindingDialog().ringtoneText.setText(AlarmHelper.getSoundName(activity, timer8.getSoundTitle()));
                            Timer timer9 = activity.timer;
                            Intrinsics.checkNotNull(timer9);
                            if (timer9.getVibrate()) {
                                activity.getBindingDialog().vibrationImage.setImageResource(R.drawable.switch_on_new);
                            } else {
                                activity.getBindingDialog().vibrationImage.setImageResource(R.drawable.switch_off_new);
                            }
                            Timer timer10 = activity.timer;
                            Intrinsics.checkNotNull(timer10);
                            // An empty sound title counts as no sound. pendingTitle and
                            // pendingSubtitle are assigned only in this branch. With no sound they
                            // keep whatever values they held before.
                            if (timer10.getSoundTitle().length() > 0) {
                                activity.getBindingDialog().soundImage.setImageResource(R.drawable.switch_on_new);
                                Timer timer11 = activity.timer;
                                Intrinsics.checkNotNull(timer11);
                                // This overwrites the ringtone text set a few lines above with the
                                // same value.
                                activity.getBindingDialog().ringtoneText.setText(AlarmHelper.getSoundName(activity, timer11.getSoundTitle()));
                                Timer timer12 = activity.timer;
                                Intrinsics.checkNotNull(timer12);
                                activity.pendingTitle = timer12.getSoundTitle();
                                Timer timer13 = activity.timer;
                                Intrinsics.checkNotNull(timer13);
                                activity.pendingSubtitle = timer13.getSoundUri();
                            } else {
                                activity.getBindingDialog().ringtoneText.setText("" + activity.getString(R.string.no_sound));
                                activity.getBindingDialog().soundImage.setImageResource(R.drawable.switch_off_new);
                            }
                            // The sound switch, ringtone row and vibration row each get their own
                            // listener, and each listener is given the activity.
                            activity.getBindingDialog().soundImage.setOnClickListener(new MainActivityClickHandler(activity, 1));
                            activity.getBindingDialog().ringtoneLine.setOnClickListener(new MainActivityClickListener(activity, 1));
                            activity.getBindingDialog().vibrationLine.setOnClickListener(new ReminderClickListener(activity, 1));
                            // The OK handler gets both the activity and the sheet. Cancel gets
                            // only the sheet.
                            activity.getBindingDialog().okText.setOnClickListener(new DialogClickHandler(activity, 0, bottomSheet));
                            activity.getBindingDialog().cancelText.setOnClickListener(new DismissClickListener(bottomSheet, 0));
                            // The sheet is shown only after all rows are filled and wired.
                            bottomSheet.show();
                            return;
                        } else if (currentItem != 4) {
                            return;
                        } else {
                            Intent addReminderIntent = new Intent(activity, ActivityAddReminder.class);
                            activity.startActivity(addReminderIntent);
                            return;
                        }
                    }
                    Intent timeZoneIntent = new Intent(activity, ActivitySelectTimeZone.class);
                    activity.startActivity(timeZoneIntent);
                    return;
                }
                Intent addAlarmIntent = new Intent(activity, ActivityAddAlarm.class);
                activity.startActivity(addAlarmIntent);
                return;
            default:
                // This branch needs activity.timer to be set. checkNotNull throws
                // NullPointerException if the timer sheet has not built it first.
                final Timer currentTimer = activity.timer;
                Intrinsics.checkNotNull(currentTimer);
                final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
                final NumberPickerDialogBinding pickerBinding = NumberPickerDialogBinding.inflate(dialog.getLayoutInflater());
                dialog.setContentView((LinearLayout) pickerBinding.root);
                // Sizes the dialog to the activity. The pickers below are then given formatters
                // and set to ranges of hours 0–23, minutes 0–59 and seconds 0–59.
                AlarmUtil.setDialogWidth(dialog, activity);
                ((NumberPicker) pickerBinding.firstPicker).setFormatter(new PickerFormatter(0));
                ((NumberPicker) pickerBinding.secondPicker).setFormatter(new PaddedFormatter());
                ((NumberPicker) pickerBinding.thirdPicker).setFormatter(new HourFormatter());
                ((NumberPicker) pickerBinding.firstPicker).setMaxValue(23);
                ((NumberPicker) pickerBinding.firstPicker).setMinValue(0);
                ((NumberPicker) pickerBinding.secondPicker).setMaxValue(59);
                ((NumberPicker) pickerBinding.secondPicker).setMinValue(0);
                ((NumberPicker) pickerBinding.thirdPicker).setMaxValue(59);
                ((NumberPicker) pickerBinding.thirdPicker).setMinValue(0);
                // Split the timer duration into hours, minutes and seconds
                int seconds = currentTimer.getSeconds();
                // For example, 3725 seconds gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and
                // 3725 % 60 = 5 seconds. A duration of 24 hours or more gives an hour value above
                // the first picker's maximum of 23.
                activity.setHour(seconds / 3600);
                activity.setMinute(seconds % 3600 / 60);
                activity.setSecond(seconds % 60);
                ((NumberPicker) pickerBinding.firstPicker).setValue(activity.getHour());
                ((NumberPicker) pickerBinding.secondPicker).setValue(activity.getMinute());
                ((NumberPicker) pickerBinding.thirdPicker).setValue(activity.getSecond());
                ((NumberPicker) pickerBinding.firstPicker).setOnValueChangedListener(new TimerValueChangeListener(activity, currentTimer, 0));
                ((NumberPicker) pickerBinding.secondPicker).setOnValueChangedListener(new TimerMinutePickerListener(activity, currentTimer));
                ((NumberPicker) pickerBinding.thirdPicker).setOnValueChangedListener(new TimerHourPickerListener(activity, currentTimer));
                ((TextView) pickerBinding.cancelView).setOnClickListener(new ReminderClickListener(dialog, 2));
                ((TextView) pickerBinding.confirmed).setOnClickListener(new TimerDialogClickListener(pickerBinding, activity, currentTimer, dialog));
                // Not cancelable, so back and outside taps do not close the dialog. Closing is
                // left to the cancelView and confirmed handlers wired above.
                dialog.setCancelable(false);
                dialog.show();
                return;
        }
    }
}
