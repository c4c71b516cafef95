/*
 * Runs the app's settings screen. onCreate first applies the saved night mode, then binds the
 * layout, fills the theme and language labels, sets the call-end switch and gives each row a
 * listener object that holds this activity. Everything shown is read from preferences through
 * PrefsHelper or the default SharedPreferences. onActivityResult refreshes the language label
 * after any returning screen, and after two request codes it also refreshes the call-end switch
 * and the auto-start prompt. The awaitingAdResume flag, set by ResumeAdCallback, is read once in
 * onStart to decide whether this activity stays in AppOpenManager's excluded list.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.AutoStartHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.PermissionClass;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ClickActionHandler;
import app.listeners.ClickDispatcher2;
import app.listeners.MultiCallbackHandler;
import app.listeners.PermissionClickListener;
import app.listeners.ResultAndCallbackHandler;
import app.listeners.SettingsActionListener;
import app.listeners.SettingsClickListener;
import app.listeners.SwitchClickListener;
import app.listeners.TimePickerListener;

import app.ui.binding.ActivitySettingBinding;

import kotlin.text.StringsKt;

import plugin.adsdk.service.AdConfig;
import plugin.adsdk.service.AppOpenManager;

import alarm.util.PrefsHelper;

public final class ActivitySettingNew extends BaseLanguage {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null until the binding block in onCreate succeeds, so getBinding returns null before
     * that point.
     */
    public ActivitySettingBinding binding;
    public PermissionClass permissionClass;
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Registered in a field initializer, during construction, which meets the Activity Result API
     * rule that registration happen before the activity is STARTED. onActivityResult uses it to
     * request the auto-start permission.
     */
    public final ActivityResultLauncher<Intent> autoStartLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ResultAndCallbackHandler(1, this)
            );

    /**
     * Set to true by ResumeAdCallback and consumed by the next onStart.
     */
    public boolean awaitingAdResume;

    @Override
    public final void onBackPressed() {
        // The extra may be absent. Then hideAds is null, the equals call below returns false, and
        // the interstitial path is taken.
        String hideAds = getIntent()
                .getStringExtra("fromOverlayScreen");

        // The match is case-sensitive because ignoreCase is false.
        boolean hideAdFromOverlay = StringsKt.equals(hideAds, "visitedOverlayScreen", false);

        if (hideAdFromOverlay) {
            startActivity(new Intent(this, MainActivityNew.class));
            finish();
            return;
        }

        showInterstitial(new MultiCallbackHandler(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // THEME 1 (the default) changes no mode here, 2 forces light and 3 forces dark. This runs
        // before super.onCreate and before inflation, so the views are built in the chosen mode.
        if (PrefsHelper.getIntPref(this, "THEME", 1) == 2) {
            theme(false);
        }
        if (PrefsHelper.getIntPref(this, "THEME", 1) == 3) {
            theme(true);
        }

        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_setting_new, null, false);
        // Always holds the last ID tried, so after a break it names the view that was missing.
        int id;
        // Bind the layout's views; a missing required view ends up in the exception below.
        missingId:
        {
            id = R.id.banner_ad_container;
            View bannerAdContainer = ViewBindings.findChildViewById(view, id);
            if (bannerAdContainer == null) {
                break missingId;
            }
            id = R.id.devider;
            View devider = ViewBindings.findChildViewById(view, id);
            if (devider == null) {
                break missingId;
            }
            // Views that are checked but not kept are still required: a null one aborts binding
            // the same way as a kept one.
            id = R.id.imgArrow;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.imgArrowTimer;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(view, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.imgCall;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.imgGlobal;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.imgSwitchCall;
            ImageView imgSwitchCall = ViewBindings.findChildViewById(view, id);
            if (imgSwitchCall == null) {
                break missingId;
            }
            id = R.id.imgTimer;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.lineBottom;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.lineCallEnd;
            RelativeLayout lineCallEnd = ViewBindings.findChildViewById(view, id);
            if (lineCallEnd == null) {
                break missingId;
            }
            id = R.id.lineDark;
            LinearLayout lineDark = ViewBindings.findChildViewById(view, id);
            if (lineDark == null) {
                break missingId;
            }
            id = R.id.lineLanguage;
            RelativeLayout lineLanguage = ViewBindings.findChildViewById(view, id);
            if (lineLanguage == null) {
                break missingId;
            }
            id = R.id.linePermission;
            LinearLayout linePermissionView = ViewBindings.findChildViewById(view, id);
            if (linePermissionView == null) {
                break missingId;
            }
            id = R.id.linePolicy;
            LinearLayout linePolicy = ViewBindings.findChildViewById(view, id);
            if (linePolicy == null) {
                break missingId;
            }
            id = R.id.linePreview;
            LinearLayout linePreview = ViewBindings.findChildViewById(view, id);
            if (linePreview == null) {
                break missingId;
            }
            id = R.id.lineRate;
            LinearLayout lineRate = ViewBindings.findChildViewById(view, id);
            if (lineRate == null) {
                break missingId;
            }
            id = R.id.lineRingtone;
            LinearLayout lineRingtone = ViewBindings.findChildViewById(view, id);
            if (lineRingtone == null) {
                break missingId;
            }
            id = R.id.lineShare;
            LinearLayout lineShare = ViewBindings.findChildViewById(view, id);
            if (lineShare == null) {
                break missingId;
            }
            id = R.id.lineStopWatch;
            RelativeLayout lineStopWatch = ViewBindings.findChildViewById(view, id);
            if (lineStopWatch == null) {
                break missingId;
            }
            id = R.id.lineTop;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txtDefaultLanguage;
            TextView txtDefaultLanguage = ViewBindings.findChildViewById(view, id);
            if (txtDefaultLanguage == null) {
                break missingId;
            }
            id = R.id.txtTheme;
            TextView txtTheme = ViewBindings.findChildViewById(view, id);
            if (txtTheme == null) {
                break missingId;
            }
            id = R.id.txtZone;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // Only the kept views go into the binding. The inflated root is cast to
            // RelativeLayout, so the layout's root must be that type.
            binding = new ActivitySettingBinding((RelativeLayout) view, bannerAdContainer, devider,
                    imgBack, imgSwitchCall, lineCallEnd, lineDark, lineLanguage,
                    linePermissionView, linePolicy, linePreview, lineRate,
                    lineRingtone, lineShare, lineStopWatch, txtDefaultLanguage, txtTheme);
            setContentView(getBinding().root);
            // With ads disabled, the divider is hidden along with the banner area it separates.
            if (!AdConfig.isAdEnabled(this)) {
                getBinding().devider.setVisibility(View.GONE);
            }
            // Must exist before refreshCallEndState runs, because that method reads it through
            // getPermissionClass.
            permissionClass = new PermissionClass();
            bannerAd();

            // Maps the stored value to its label, for example 2 gives light_theme. Any other value
            // leaves the text set by the layout.
            switch (PrefsHelper.getIntPref(this, "THEME", 1)) {
                case 3: {
                    getBinding().txtTheme.setText(getString(R.string.dark_theme));
                    break;
                }
                case 1: {
                    getBinding().txtTheme.setText(getString(R.string.system_default));
                    break;
                }
                case 2: {
                    getBinding().txtTheme.setText(getString(R.string.light_theme));
                    break;
                }
            }

            updateLanguageLabel();

            refreshCallEndState();

            getBinding().lineDark.setOnClickListener(new SettingsClickListener(this, 0));
            // The same AutoStartHelper check decides whether this row is shown and whether
            // refreshCallEndState also needs key_checked_auto_start.
            if (AutoStartHelper.shouldAskAutoStartPermission(this)) {
                getBinding().linePermission.setVisibility(View.VISIBLE);
                getBinding().linePermission.setOnClickListener(new ActionClickListener2(4, this));
            } else {
                getBinding().linePermission.setVisibility(View.GONE);
            }
            getBinding().lineLanguage.setOnClickListener(new ActionClickListener3(this, 2));
            getBinding().imgBack.setOnClickListener(new ClickActionHandler(3, this));
            getBinding().lineCallEnd.setOnClickListener(new SwitchClickListener(2, this));
            getBinding().linePreview.setOnClickListener(new ActionClickListener4(1, this));

            getBinding().linePolicy.setOnClickListener(new PermissionClickListener(this, 0));
            getBinding().lineRate.setOnClickListener(new SettingsClickListener(this, 1));
            getBinding().lineShare.setOnClickListener(new SettingsActionListener(this, 1));
            getBinding().lineStopWatch.setOnClickListener(new ClickDispatcher2(4, this));
            getBinding().lineRingtone.setOnClickListener(new SettingsActionListener(this, 0));

            // Also registered in onCreate, which is still before STARTED, as registration
            // requires.
            activityLauncher =
                    registerForActivityResult(
                            new ActivityResultContracts.StartActivityForResult(),
                            new TimePickerListener(1, this)
                    );
            return;
        }
        // Example: if R.id.imgBack is missing, id still equals R.id.imgBack at the break, so the
        // message carries its full resource name in the "package:type/entry" form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showOverlayPermissionDialog() {
        // Kept in the field so onActivityResult can dismiss it when a result comes back. Each call
        // replaces the previous reference.
        dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.overlay_permission_dailog, null, false);
        int id;
        missingId:
        {
            id = R.id.btnEnableToUnlock;
            TextView btnEnableToUnlock = ViewBindings.findChildViewById(view, id);
            if (btnEnableToUnlock == null) {
                break missingId;
            }
            id = R.id.permissionHeaderText;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.permissionIcon;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.textHeaderLayout;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.textOverLayPermission;
            TextView textOverLayPermission = ViewBindings.findChildViewById(view, id);
            if (textOverLayPermission == null) {
                break missingId;
            }
            // The cast requires the dialog layout's root to be a RelativeLayout.
            getDialog().setContentView((RelativeLayout) view);

            // Gives the window a transparent background so the layout draws its own shape, and
            // makes it full width but only as tall as its content.
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Each span runs from 0 to the full string length, so the message reads as three
            // colored runs in order: text_color, blue, then text_color.
            SpannableString span1 = new SpannableString(getResources().getString(R.string.overlay_permission_maintext_one));
            span1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)), 0, getResources().getString(R.string.overlay_permission_maintext_one).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString span2 = new SpannableString(getResources().getString(R.string.overlay_permission_maintext_two));
            span2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, getResources().getString(R.string.overlay_permission_maintext_two).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString span3 = new SpannableString(getResources().getString(R.string.overlay_permission_maintext_three));
            span3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)), 0, getResources().getString(R.string.overlay_permission_maintext_three).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(span1);
            builder.append(span2);
            builder.append(span3);

            textOverLayPermission.setText(builder);

            btnEnableToUnlock.setOnClickListener(new PermissionClickListener(this, 1));

            getDialog().show();
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void updateLanguageLabel() {
        // Falls back to "en" when nothing is saved. The null check matters because a switch on a
        // null String throws NullPointerException.
        String lang = PrefsHelper.getStringPref(this, "LANGUAGE_SELECT", "en");
        if (lang == null) {
            return;
        }
        // Codes not listed leave the label unchanged. For example, "fil" shows filipino, and
        // Indonesian is stored under the code "in".
        switch (lang) {
            case "en":
                getBinding().txtDefaultLanguage.setText(getText(R.string.english));
                break;
            case "hi":
                getBinding().txtDefaultLanguage.setText(getText(R.string.hindi));
                break;
            case "af":
                getBinding().txtDefaultLanguage.setText(getText(R.string.afrikanas));
                break;
            case "ar":
                getBinding().txtDefaultLanguage.setText(getText(R.string.arabic));
                break;
            case "bn":
                getBinding().txtDefaultLanguage.setText(getText(R.string.bangla));
                break;
            case "de":
                getBinding().txtDefaultLanguage.setText(getText(R.string.german));
                break;
            case "es":
                getBinding().txtDefaultLanguage.setText(getText(R.string.spanish));
                break;
            case "fr":
                getBinding().txtDefaultLanguage.setText(getText(R.string.french));
                break;
            case "fil":
                getBinding().txtDefaultLanguage.setText(getText(R.string.filipino));
                break;
            case "uk":
                getBinding().txtDefaultLanguage.setText(getText(R.string.ukrainian));
                break;
            case "ko":
                getBinding().txtDefaultLanguage.setText(getText(R.string.korean));
                break;
            case "it":
                getBinding().txtDefaultLanguage.setText(getText(R.string.italiyan));
                break;
            case "ja":
                getBinding().txtDefaultLanguage.setText(getText(R.string.japanese));
                break;
            case "in":
                getBinding().txtDefaultLanguage.setText(getText(R.string.indonesian));
                break;
            case "pt":
                getBinding().txtDefaultLanguage.setText(getText(R.string.portuguese));
                break;
            case "tr":
                getBinding().txtDefaultLanguage.setText(getText(R.string.turkish));
                break;
            case "ru":
                getBinding().txtDefaultLanguage.setText(getText(R.string.russian));
                break;
            case "th":
                getBinding().txtDefaultLanguage.setText(getText(R.string.thai));
                break;
            case "vi":
                getBinding().txtDefaultLanguage.setText(getText(R.string.vietnamese));
                break;
            case "pl":
                getBinding().txtDefaultLanguage.setText(getText(R.string.polish));
                break;
        }
    }

    public final ActivitySettingBinding getBinding() {
        return binding;
    }

    public Dialog dialog;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, removes this activity from AppOpenManager's
        // excluded list and refreshes the language label.
        super.onActivityResult(requestCode, resultCode, data);
        AppOpenManager.removeExcludedActivity(this);
        updateLanguageLabel();
        // Only for request codes 1234 and 12345: close the overlay dialog if it is still open,
        // re-check the call-end switch, then launch the auto-start request if it is still needed.
        if (requestCode == 1234 || requestCode == 12345) {
            if (getDialog() != null && getDialog().isShowing()) getDialog().dismiss();
            refreshCallEndState();
            if (AutoStartHelper.shouldAskAutoStartPermission(this)) {
                AutoStartHelper.requestAutoStartPermission(this, autoStartLauncher);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The flag is consumed once. The first onStart after ResumeAdCallback keeps the exclusion
        // and clears the flag, and every later onStart removes the exclusion.
        if (awaitingAdResume) {
            AppOpenManager.addExcludedActivity(this);
            awaitingAdResume = false;
        } else {
            AppOpenManager.removeExcludedActivity(this);
        }
    }

    public final Dialog getDialog() {
        return this.dialog;
    }

    public final PermissionClass getPermissionClass() {
        return this.permissionClass;
    }

    @Override
    public final void recreate() {
        // Replaces the platform recreate. It finishes this activity and restarts the same intent
        // with no transition, so onCreate runs again and re-reads THEME and LANGUAGE_SELECT.
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
    }

    public final void refreshCallEndState() {
        // The switch is turned on only when every condition holds. Otherwise the method returns
        // without touching the image or the pref, so it never turns the switch off. When
        // auto-start must be asked, key_checked_auto_start, which defaults to false, must also be
        // true.
        if (AutoStartHelper.shouldAskAutoStartPermission(this)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            if (!getPermissionClass().isOverlayPermissionGranted(this) || !CommonModel.INSTANCE.isReadPhoneStatePermissionGranted(this) || !PrefsHelper.getBooleanPref(this, "IS_CALL_END", true) || !prefs.getBoolean("key_checked_auto_start", false)) {
                return;
            }
        } else if (!getPermissionClass().isOverlayPermissionGranted(this) || !CommonModel.INSTANCE.isReadPhoneStatePermissionGranted(this) || !PrefsHelper.getBooleanPref(this, "IS_CALL_END", true)) {
            return;
        }
        // IS_CALL_END defaults to true when it is read above, so an unset pref passes the check,
        // and this write then stores that true value.
        PrefsHelper.setBooleanPref(this, "IS_CALL_END", true);
        getBinding().imgSwitchCall.setImageResource(R.drawable.setting_on);
    }

    /**
     * A failure is only printed, and the current mode stays.
     */
    public final void theme(boolean enable) {
        // onCreate calls this with false for THEME 2 and true for THEME 3.
        int mode = enable ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        try {
            AppCompatDelegate.setDefaultNightMode(mode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
