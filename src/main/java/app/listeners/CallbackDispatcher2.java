/*
 * Continues work once a CompletionCallback fires: kind 0 resumes the call-end setup on the
 * settings screen, and every other kind applies the language picked on the language screen and
 * reopens the main screen. SwitchClickListener creates kind 0 and passes it to
 * checkRunTimePermissionCallEnd when it requests READ_PHONE_STATE.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.AutoStartHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel;
import alarmclock.alarm.simplealarm.clock.alarmapp.lang.Activitylanguage;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;


import ads.tracking.CompletionCallback;
import alarm.util.PrefsHelper;
import app.locale.LocaleHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * kind picks what completed() does, and target is cast to the type that kind expects. A target of the wrong type throws
 * ClassCastException.
 */
public final class CallbackDispatcher2 implements CompletionCallback {

    // Selects which action this callback performs.
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void completed() {
        switch (this.kind) {
            case 0:
                onCallEndPermissionGranted((ActivitySettingNew) this.target);
                break;
            default:
                applySelectedLanguage((Activitylanguage) this.target);
                break;
        }
    }

    /**
     * Checks the remaining requirements in order: overlay permission first, then the auto-start
     * prompt, and the call-end switch flips only when neither is needed. Each earlier step returns
     * or branches away, so at most one of the three happens per call.
     */
    private static void onCallEndPermissionGranted(ActivitySettingNew activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!CommonModel.INSTANCE.isOverlayPermissionGrantedDialog(activity)) {
            activity.showOverlayPermissionDialog();
            return;
        }
        if (AutoStartHelper.shouldAskAutoStartPermission(activity)) {
            ActivityResultLauncher<Intent> autoStartLauncher = activity.autoStartLauncher;
            Intrinsics.checkNotNullExpressionValue(autoStartLauncher, "autoStartLauncher");
            // The launcher's registered callback receives the outcome; the switch is not flipped
            // on this path.
            AutoStartHelper.requestAutoStartPermission(activity, autoStartLauncher);
        } else {
            // The toggle state is kept in the view's selected flag; IS_CALL_END and the image
            // follow it.
            activity.getBinding().imgSwitchCall.setSelected(!activity.getBinding().imgSwitchCall.isSelected());
            // Example: a selected switch becomes unselected, so false is stored and setting_off is
            // drawn; both values are read back from the view, not from the preference.
            PrefsHelper.setBooleanPref(activity, "IS_CALL_END", activity.getBinding().imgSwitchCall.isSelected());
            activity.getBinding().imgSwitchCall.setImageResource(activity.getBinding().imgSwitchCall.isSelected() ? R.drawable.setting_on : R.drawable.setting_off);
        }
    }

    /**
     * Applies activity.selectedLanguage to layout direction and locale, then replaces this screen
     * with MainActivityNew; a null selectedLanguage throws NullPointerException at the equals
     * call.
     */
    private static void applySelectedLanguage(Activitylanguage activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only "ar" sets right-to-left. Every other code gets left-to-right.
        if (activity.selectedLanguage.equals("ar")) {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // The code is used as a bare language with no country, and the same string goes to
        // LocaleHelper.
        Locale locale = new Locale(activity.selectedLanguage);
        activity.updateLocale(locale);
        LocaleHelper.applyLocale(activity, activity.selectedLanguage);
        // finish only schedules this activity to close, so starting MainActivityNew later in the
        // same method still works.
        activity.finish();
        Intent intent = new Intent(activity, MainActivityNew.class);
        // Activities above an existing MainActivityNew are cleared from the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(17432576, 17432577);
    }
}
