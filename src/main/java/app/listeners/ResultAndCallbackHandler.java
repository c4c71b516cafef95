/*
 * Acts as three callbacks at once: a completion callback that lets the splash screen proceed, an
 * activity result callback whose branch actionType chooses, and a number picker listener that
 * turns 12-hour picker values into a 24-hour time on the add-alarm screen. Each method casts owner
 * to the type it needs, so an instance works only for the callback that matches its owner. Result
 * branch 2 and the default branch follow the same steps. Each takes the picked ringtone title and
 * path, or falls back to remembered values, then redraws the timer dialog's sound switch and text.
 */
package app.listeners;

import ads.tracking.CompletionCallback;
import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.PermissionScreen;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import app.ui.binding.AddValueFragmentBinding;
import app.alarm.fragment.TimerFragment;
import kotlin.jvm.internal.Intrinsics;
import app.main.SplashActivity;
import alarm.util.AlarmHelper;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Handles activity results, number picker changes and completion callbacks.
 */
public final class ResultAndCallbackHandler implements
        NumberPicker.OnValueChangeListener,
        ActivityResultCallback<ActivityResult>,
        CompletionCallback {

    /**
     * actionType only selects the branch in onActivityResult(); the other callbacks ignore it and just cast
     * owner.
     */
    public final int actionType;
    public final Object owner;

    public ResultAndCallbackHandler(int actionType, Object owner) {
        this.actionType = actionType;
        this.owner = owner;
    }

    // --- CompletionCallback ---
    @Override
    public void completed() {
        ((SplashActivity) owner).proceed();
    }

    // --- activity result ---
    @Override
    public void onActivityResult(ActivityResult object) {
        Object ownerObj = owner;
        switch (actionType) {
            // Placed first but taken only when actionType is not 1, 2 or 3; owner must then be a
            // TimerFragment.
            default: {
                TimerFragment timerFragment = (TimerFragment) ownerObj;
                ActivityResult activityResult = object;
                // Only RESULT_OK goes on; any other value leaves the timer and dialog unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    // A missing or empty title reaches the else branch, which restores the last
                    // remembered title and URI.
                    if (intent != null && intent.getStringExtra("title") != null && intent.getStringExtra("title").length() > 0) {
                        timerFragment.getMyTimer().setSoundTitle(String.valueOf(intent != null ? intent.getStringExtra("title") : null));
                        timerFragment.getMyTimer().setSoundUri(String.valueOf(intent != null ? intent.getStringExtra("path") : null));
                        // The remembered title and URI change only on a non-empty pick, so a later
                        // empty result brings back this sound.
                        timerFragment.titleText = timerFragment.getMyTimer().getSoundTitle();
                        timerFragment.subtitleText = timerFragment.getMyTimer().getSoundUri();
                    } else {
                        timerFragment.getMyTimer().setSoundTitle(timerFragment.titleText);
                        timerFragment.getMyTimer().setSoundUri(timerFragment.subtitleText);
                    }
                    // Worked case: any non-empty title shows the on switch and AlarmHelper's
                    // display name for that title; an empty title shows the off switch and the
                    // no-sound string.
                    boolean hasSound = timerFragment.getMyTimer().getSoundTitle().length() > 0;
                    AddValueFragmentBinding bindingDialog = timerFragment.getBindingDialog();
                    if (hasSound) {
                        bindingDialog.soundImage.setImageResource(R.drawable.switch_on_new);
                        AddValueFragmentBinding bindingDialog2 = timerFragment.getBindingDialog();
                        // getSoundName turns the stored title into the text shown; requireContext
                        // throws IllegalStateException if the fragment is not attached.
                        String soundName = AlarmHelper.getSoundName(timerFragment.requireContext(), timerFragment.getMyTimer().getSoundTitle());
                        bindingDialog2.ringtoneText.setText(soundName);
                    } else {
                        String noSoundText = "" + timerFragment.getString(R.string.no_sound);
                        bindingDialog.ringtoneText.setText(noSoundText);
                        timerFragment.getBindingDialog().soundImage.setImageResource(R.drawable.switch_off_new);
                    }
                    return;
                }
                return;
            }
            case 1: {
                // This branch only reacts to permission checks; the result's data is not read.
                ActivitySettingNew activitySettingNew = (ActivitySettingNew) ownerObj;
                ActivityResult activityResult = object;
                // After RESULT_OK, the overlay dialog appears only when phone-state permission is
                // granted and overlay permission is not yet.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    CommonModel commonModel = CommonModel.INSTANCE;
                    if (commonModel.isReadPhoneStatePermissionGranted(activitySettingNew) && !commonModel.isOverlayPermissionGrantedDialog(activitySettingNew)) {
                        activitySettingNew.showOverlayPermissionDialog();
                    }
                    return;
                }
                return;
            }
            case 2: {
                MainActivityNew mainActivityNew = (MainActivityNew) ownerObj;
                ActivityResult activityResult = object;
                // A non-OK result, or one with no data, leaves the timer, the pending values and
                // the dialog untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        // A title counts only when the extra is present and non-empty.
                        boolean hasTitle = data.getStringExtra("title") != null && data.getStringExtra("title").length() > 0;
                        if (hasTitle) {
                            Timer timer = mainActivityNew.timer;
                            // With no timer the pick is still kept in the pending values below.
                            if (timer != null) {
                                timer.setSoundTitle(String.valueOf(data.getStringExtra("title")));
                                Timer timer2 = mainActivityNew.timer;
                                Intrinsics.checkNotNull(timer2);
                                timer2.setSoundUri(String.valueOf(data.getStringExtra("path")));
                            }
                            // Storing the pick as pending lets a later switch-off and switch-on in
                            // MainActivityClickHandler restore it without opening the picker.
                            mainActivityNew.pendingTitle = String.valueOf(data.getStringExtra("title"));
                            mainActivityNew.pendingSubtitle = String.valueOf(data.getStringExtra("path"));
                        } else {
                            Timer timer3 = mainActivityNew.timer;
                            if (timer3 != null) {
                                timer3.setSoundTitle(mainActivityNew.pendingTitle);
                                Timer timer4 = mainActivityNew.timer;
                                Intrinsics.checkNotNull(timer4);
                                timer4.setSoundUri(mainActivityNew.pendingSubtitle);
                            }
                        }
                        Timer timer5 = mainActivityNew.timer;
                        // The dialog is redrawn only when a timer exists.
                        if (timer5 != null) {
                            boolean hasSound = timer5.getSoundTitle().length() > 0;
                            AddValueFragmentBinding bindingDialog3 = mainActivityNew.getBindingDialog();
                            if (hasSound) {
                                bindingDialog3.soundImage.setImageResource(R.drawable.switch_on_new);
                                AddValueFragmentBinding bindingDialog4 = mainActivityNew.getBindingDialog();
                                Timer timer6 = mainActivityNew.timer;
                                Intrinsics.checkNotNull(timer6);
                                String soundName = AlarmHelper.getSoundName(mainActivityNew, timer6.getSoundTitle());
                                bindingDialog4.ringtoneText.setText(soundName);
                            } else {
                                String noSoundText = "" + mainActivityNew.getString(R.string.no_sound);
                                bindingDialog3.ringtoneText.setText(noSoundText);
                                mainActivityNew.getBindingDialog().soundImage.setImageResource(R.drawable.switch_off_new);
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // Branch 3 hands the whole result to PermissionScreen.
                PermissionScreen.handleAutoStartResult((PermissionScreen) ownerObj, object);
                return;
            }
        }
    }

    // --- converts the 12-hour picker values to a 24-hour time ---
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The three pickers are read afresh on every change, so one instance can listen to any of
        // them; owner must be an ActivityAddAlarm.
        ActivityAddAlarm activityAddAlarm = (ActivityAddAlarm) owner;
        int value = activityAddAlarm.getBinding().amPmPicker.getValue();
        // Examples: am/pm value 1 with hour 12 gives 0, and with hour 7 gives 7; any other am/pm
        // value with hour 7 gives 19, and with hour 12 keeps 12.
        int hour = 12;
        if (value == 1) {
            hour = activityAddAlarm.getBinding().hourPicker.getValue();
            if (activityAddAlarm.getBinding().hourPicker.getValue() == 12) hour = 0;
        } else if (activityAddAlarm.getBinding().hourPicker.getValue() != 12) {
            hour = activityAddAlarm.getBinding().hourPicker.getValue() + 12;
            if (hour == 24) hour = 23;
        }
        // The minute is passed through unchanged.
        activityAddAlarm.updateTime(hour, activityAddAlarm.getBinding().minutePicker.getValue());
    }
}
