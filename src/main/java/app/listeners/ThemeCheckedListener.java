/*
 * Applies a theme chosen in the settings bottom sheet: the checked radio id is mapped to a THEME
 * preference code and a night mode, the settings label is refreshed from the stored code, and the
 * sheet is closed. onCheckedChanged forwards to a static helper with the activity and dialog given
 * at construction.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import alarm.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final BottomSheetDialog dialog;
    public final ActivitySettingNew activity;

    public ThemeCheckedListener(ActivitySettingNew activitySettingNew, BottomSheetDialog bottomSheetDialog) {
        this.activity = activitySettingNew;
        this.dialog = bottomSheetDialog;
    }

    private static void applyThemeSelection(ActivitySettingNew activity, BottomSheetDialog dialog, RadioGroup group, int checkedId) {
        int defaultValue = ActivitySettingNew.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // THEME codes are 1 for system default (night mode follows the system), 2 for light and 3
        // for dark. An unknown id returns early, leaving the preference, label and dialog
        // untouched.
        switch (checkedId) {
            case R.id.radio1:
                PrefsHelper.setIntPref(activity, "THEME", 1);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case R.id.radio2:
                PrefsHelper.setIntPref(activity, "THEME", 2);
                activity.theme(false);
                break;
            case R.id.radio3:
                PrefsHelper.setIntPref(activity, "THEME", 3);
                activity.theme(true);
                break;
            default:
                return;
        }
        // The label reads THEME back instead of reusing the code just written; the default of 1
        // matches system default, and a stored value other than 1, 2 or 3 leaves the label as it
        // was.
        int thememode = PrefsHelper.getIntPref(activity, "THEME", 1);
        if (thememode == 1) {
            activity.getBinding().txtTheme.setText(activity.getString(R.string.system_default));
        } else if (thememode == 2) {
            activity.getBinding().txtTheme.setText(activity.getString(R.string.light_theme));
        } else if (thememode == 3) {
            activity.getBinding().txtTheme.setText(activity.getString(R.string.dark_theme));
        }
        // Reached only after a recognised radio id, so the sheet closes once a theme has been
        // stored.
        dialog.dismiss();
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        applyThemeSelection(this.activity, this.dialog, radioGroup, checkedId);
    }
}
