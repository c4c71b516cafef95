/*
 * One callback object that serves three screens through three interfaces. It handles number-picker
 * changes on the add-alarm screen, an activity result on the settings screen and a completion
 * signal on the splash screen. Each method casts the stored target to its own screen type and
 * ignores mode. The target must therefore match the interface the object is registered under, or
 * the callback throws ClassCastException when it runs.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.shawnlin.numberpicker.NumberPicker;

import ads.tracking.CompletionCallback;
import alarm.util.PrefsHelper;
import app.main.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickerListener implements NumberPicker.OnValueChangeListener,
        ActivityResultCallback, CompletionCallback {

    public final int mode;
    public final Object target;

    public TimePickerListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // converts the 12-hour picker values into a 24-hour hour
        ActivityAddAlarm activity = (ActivityAddAlarm) target;
        int defaultMode = ActivityAddAlarm.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int hour = 0;
        // An am/pm value of 1 is treated as the first half of the day: hour 12 becomes 0, and 1 to
        // 11 stay as they are. For example, 12:30 gives 0:30.
        if (activity.getBinding().amPmPicker.getValue() == 1) {
            hour = activity.getBinding().hourPicker.getValue();
            if (activity.getBinding().hourPicker.getValue() == 12) {
                hour = 0;
            }
        } else {
            // In the other half, 12 stays 12 and 1 to 11 gain 12; for example, 7 becomes 19.
            if (activity.getBinding().hourPicker.getValue() == 12) {
                hour = 12;
            } else {
                hour = activity.getBinding().hourPicker.getValue() + 12;
                if (hour == 24) {
                    hour = 23;
                }
            }
        }
        // The time is rebuilt from all three pickers on every change, so it does not matter which
        // picker fired, and oldVal and newVal go unused.
        int minute = activity.getBinding().minutePicker.getValue();
        activity.updateTime(hour, minute);
    }

    @Override
    public final void onActivityResult(Object obj) {
        final ActivitySettingNew activity = (ActivitySettingNew) target;
        ActivityResult result = (ActivityResult) obj;
        int defaultValue = ActivitySettingNew.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // The result object's contents are never read; only the stored key_checked_auto_start flag
        // decides, and it defaults to false.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("key_checked_auto_start", false)) {
            // enable the IS_CALL_END preference when the auto-start permission is granted
            PrefsHelper.setBooleanPref(activity, "IS_CALL_END", true);
            // The icon is updated only when the flag is set. A false flag leaves both the
            // preference and the icon unchanged.
            activity.getBinding().imgSwitchCall.setImageResource(R.drawable.setting_on);
        }
    }

    @Override
    public final void completed() {
        SplashActivity activity = (SplashActivity) target;
        int defaultMode = SplashActivity.DEFAULT_MODE;
        // Continues the splash flow once the awaited work reports completion.
        activity.proceed();
    }
}
