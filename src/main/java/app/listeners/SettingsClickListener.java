/*
 * Settings click listener with two actions chosen by stateSize. Case 0 builds the theme bottom
 * sheet: it inflates the layout, finds the close button, three radio buttons and the radio group,
 * pre-checks the button that matches the saved "THEME" preference, and hands later choices to
 * ThemeCheckedListener. Any other value opens the app's store page. Before that launch it flags
 * the activity for AppOpenManager exclusion and sets awaitingAdResume, as the share action in
 * SettingsActionListener does.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;

import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import plugin.adsdk.service.AppOpenManager;

public final class SettingsClickListener implements View.OnClickListener {

    public final int stateSize;
    public final ActivitySettingNew activity;

    @Override
    public final void onClick(View view) {
        ActivitySettingNew activitySettingNew = this.activity;

        switch (this.stateSize) {
            case 0:
                int defaultValue = ActivitySettingNew.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activitySettingNew, "this$0");
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activitySettingNew);

                // The layout is inflated with a null parent and without attaching, so the root
                // joins the sheet only through setContentView below, where it is cast to
                // LinearLayout.
                View dialogView = activitySettingNew.getLayoutInflater().inflate(R.layout.dialog_theme, null, false);

                // missingId starts as the close button's id and is replaced as each later lookup
                // fails. Because the lookups run in order, the exception names the first view that
                // could not be found.
                int missingId = R.id.imgClose;
                ImageView closeImage = ViewBindings.findChildViewById(dialogView, R.id.imgClose);
                if (closeImage != null) {
                    CompoundButton radio1 = (RadioButton) ViewBindings.findChildViewById(dialogView, R.id.radio1);
                    if (radio1 != null) {
                        CompoundButton radio2 = (RadioButton) ViewBindings.findChildViewById(dialogView, R.id.radio2);
                        if (radio2 != null) {
                            CompoundButton radio3 = (RadioButton) ViewBindings.findChildViewById(dialogView, R.id.radio3);
                            if (radio3 != null) {
                                RadioGroup radioGroup = ViewBindings.findChildViewById(dialogView, R.id.radioGroup);
                                if (radioGroup != null) {
                                    bottomSheetDialog.setContentView((LinearLayout) dialogView);
                                    // DismissDialogListener is built with the sheet and the value
                                    // 1, and the close icon's clicks go to it.
                                    closeImage.setOnClickListener(new DismissDialogListener(bottomSheetDialog, 1));

                                    // The theme defaults to 1 when nothing is stored, so radio1 is
                                    // pre-checked on first use. A stored value outside 1 to 3
                                    // leaves all three buttons unchecked.
                                    int theme = PrefsHelper.getIntPref(activitySettingNew, "THEME", 1);
                                    if (theme == 1) {
                                        radio1.setChecked(true);
                                    } else {
                                        if (theme == 2) {
                                            radio2.setChecked(true);
                                        } else if (theme == 3) {
                                            radio3.setChecked(true);
                                        }
                                    }

                                    // The listener is attached after the pre-check, so the initial
                                    // setChecked call does not reach ThemeCheckedListener.
                                    radioGroup.setOnCheckedChangeListener(new ThemeCheckedListener(activitySettingNew, bottomSheetDialog));
                                    // The width is set before show, so the sheet opens at that
                                    // width.
                                    AlarmUtil.setDialogWidth(bottomSheetDialog, activitySettingNew);
                                    bottomSheetDialog.show();
                                    return;
                                }
                                missingId = R.id.radioGroup;
                            } else {
                                missingId = R.id.radio3;
                            }
                        } else {
                            missingId = R.id.radio2;
                        }
                    } else {
                        missingId = R.id.radio1;
                    }
                }
                // This is reached only when a lookup returned null; getResourceName turns the id
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));

            default:
                int defaultValue2 = ActivitySettingNew.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activitySettingNew, "this$0");
                AppOpenManager.addExcludedActivity(activitySettingNew);
                activitySettingNew.awaitingAdResume = true;
                // The market: scheme needs an installed app that handles it; the catch below
                // covers the case where none does.
                Uri uri = Uri.parse("market://details?id=" + activitySettingNew.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);

                // NO_HISTORY keeps the launched page off the history stack once the user leaves
                // it, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a new document task on each
                // launch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    // Both this launch and the fallback use request code 111, so any result comes
                    // back under the same code.
                    activitySettingNew.startActivityForResult(intent, 111);
                } catch (ActivityNotFoundException e) {
                    // The fallback is a plain VIEW intent on an http address for the same package,
                    // without the flags set above.
                    activitySettingNew.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activitySettingNew.getPackageName())), 111);
                }
                return;
        }
    }

    public SettingsClickListener(ActivitySettingNew activity, int stateSize) {
        this.stateSize = stateSize;
        this.activity = activity;
    }
}
