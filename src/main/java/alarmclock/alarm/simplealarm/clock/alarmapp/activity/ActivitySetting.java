/*
 * Builds the settings screen: onCreate inflates the layout, checks each required child view in
 * turn and wraps them in an ActivitySettingBinding, then fills the theme, language, reminder and
 * snooze labels from stored preferences and attaches a click listener to each settings row. The
 * binding field is the shared state every other method reads through getBinding, so onCreate must
 * assign it before any of them run. updateLanguageText, updateReminderTime and updateSnoozeTime
 * are public refresh methods, and the language one also runs after any activity result. recreate
 * is replaced by a finish-and-restart of the same intent with no transition animation.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import ads.AdHelper;

import databinding.ActivitySettingBinding;

import listener.BackClickListener;
import listener.BackPressCallback;
import listener.LanguageClickListener;
import listener.PermissionClickListener;
import listener.PolicyClickListener;
import listener.RateClickListener;
import listener.ReminderClickListener;
import listener.SettingRowClickListener;
import listener.SnoozeClickListener;

import java.text.NumberFormat;
import java.util.Locale;

import permission.PermissionHelper;

import alarm.util.PrefsHelper;
import androidx.viewbinding.ViewBindings;

import sb.j_2;

public final class ActivitySetting extends BaseLanguage {
    /**
     * Stays null until onCreate has found every required view, and is assigned once per activity
     * instance; reading it through getBinding before then throws.
     */
    public ActivitySettingBinding binding;
    public static final /* synthetic */ int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Inflated with a null parent, so the root is not attached until setContentView below; the
        // root must be a RelativeLayout because the binding constructor casts it to one.
        View rootView = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // missingId always holds the ID currently being looked up, so when a lookup comes back
        // null the nesting falls straight through to the throw at the end with the right ID in
        // hand.
        int missingId = R.id.banner_ad_container;
        // Each lookup result is null-checked before the next lookup starts, and the checks run in
        // a fixed order. The activity only gets past this chain if every listed ID is found in the
        // inflated layout, including the ones that are not handed to the binding.
        View bannerAdContainer = n8.b.k(rootView, R.id.banner_ad_container);
        if (bannerAdContainer != null) {
            missingId = R.id.devider;
            View devider = n8.b.k(rootView, R.id.devider);
            if (devider != null) {
                missingId = R.id.imgArrow;
                ImageView imgArrow = (ImageView) n8.b.k(rootView, R.id.imgArrow);
                if (imgArrow != null) {
                    missingId = R.id.imgBack;
                    ImageView imgBack = (ImageView) n8.b.k(rootView, R.id.imgBack);
                    if (imgBack != null) {
                        missingId = R.id.imgDark;
                        ImageView imgDark = (ImageView) n8.b.k(rootView, R.id.imgDark);
                        if (imgDark != null) {
                            missingId = R.id.imgGlobal;
                            ImageView imgGlobal = (ImageView) n8.b.k(rootView, R.id.imgGlobal);
                            if (imgGlobal != null) {
                                missingId = R.id.lineBottom;
                                LinearLayout lineBottom = (LinearLayout) n8.b.k(rootView, R.id.lineBottom);
                                if (lineBottom != null) {
                                    missingId = R.id.lineDark;
                                    LinearLayout lineDark = (LinearLayout) n8.b.k(rootView, R.id.lineDark);
                                    if (lineDark != null) {
                                        missingId = R.id.lineLanguage;
                                        RelativeLayout lineLanguage = (RelativeLayout) n8.b.k(rootView, R.id.lineLanguage);
                                        if (lineLanguage != null) {
                                            missingId = R.id.linePermission;
                                            LinearLayout linePermission = (LinearLayout) n8.b.k(rootView, R.id.linePermission);
                                            if (linePermission != null) {
                                                missingId = R.id.linePolicy;
                                                LinearLayout linePolicy = (LinearLayout) n8.b.k(rootView, R.id.linePolicy);
                                                if (linePolicy != null) {
                                                    missingId = R.id.lineRate;
                                                    LinearLayout lineRate = (LinearLayout) n8.b.k(rootView, R.id.lineRate);
                                                    if (lineRate != null) {
                                                        missingId = R.id.lineShare;
                                                        LinearLayout lineShare = (LinearLayout) n8.b.k(rootView, R.id.lineShare);
                                                        if (lineShare != null) {
                                                            missingId = R.id.lineTop;
                                                            LinearLayout lineTop = (LinearLayout) n8.b.k(rootView, R.id.lineTop);
                                                            if (lineTop != null) {
                                                                missingId = R.id.relReminder;
                                                                RelativeLayout relReminder = (RelativeLayout) n8.b.k(rootView, R.id.relReminder);
                                                                if (relReminder != null) {
                                                                    missingId = R.id.relSnooze;
                                                                    RelativeLayout relSnooze = (RelativeLayout) n8.b.k(rootView, R.id.relSnooze);
                                                                    if (relSnooze != null) {
                                                                        missingId = R.id.txtDefaultLanguage;
                                                                        TextView txtDefaultLanguage = (TextView) n8.b.k(rootView, R.id.txtDefaultLanguage);
                                                                        if (txtDefaultLanguage != null) {
                                                                            missingId = R.id.txtReminderTime;
                                                                            TextView txtReminderTime = (TextView) n8.b.k(rootView, R.id.txtReminderTime);
                                                                            if(txtReminderTime != null) {
                                                                                missingId = R.id.txtSnoozTime;
                                                                                TextView txtSnoozTime = (TextView) n8.b.k(rootView, R.id.txtSnoozTime);
                                                                                if (txtSnoozTime != null) {
                                                                                    missingId = R.id.txtTheme;
                                                                                    TextView txtTheme = (TextView) n8.b.k(rootView, R.id.txtTheme);
                                                                                    if (txtTheme != null) {
                                                                                        missingId = R.id.txtZone;
                                                                                        TextView txtZone = (TextView) n8.b.k(rootView, R.id.txtZone);
                                                                                        if (txtZone != null) {
                                                                                            // Only a subset of the views found above goes into
                                                                                            // the binding; the argument order must match the
                                                                                            // ActivitySettingBinding constructor, since several
                                                                                            // neighbouring parameters share a type and a swap
                                                                                            // would still compile.
                                                                                            ActivitySettingBinding binding = new ActivitySettingBinding((RelativeLayout) rootView, bannerAdContainer, devider, imgBack, imgDark, lineDark, lineLanguage, linePermission, linePolicy, lineRate, lineShare, relReminder, relSnooze, txtDefaultLanguage, txtReminderTime, txtSnoozTime, txtTheme);
                                                                                            this.binding = binding;
                                                                                            // Must come after the field assignment on the
                                                                                            // previous line, because getBinding throws while the
                                                                                            // field is still null.
                                                                                            setContentView(getBinding().root);

                                                                                            // When ads are disabled, the divider that sits
                                                                                            // beside the banner container is passed to
                                                                                            // ViewUtils.gone; the container itself is left
                                                                                            // untouched here.
                                                                                            if(!AdHelper.isAdEnabled(this)){
                                                                                                View dividerView = getBinding().devider;
                                                                                                j_2.d("binding.devider", dividerView);
                                                                                                ViewUtils.gone(dividerView);
                                                                                            }

                                                                                            // Runs before the theme, language and time labels
                                                                                            // are set below, so anything those steps write is
                                                                                            // not overwritten by it.
                                                                                            initUI();
                                                                                            // Masking uiMode with 48
                                                                                            // (Configuration.UI_MODE_NIGHT_MASK) keeps only the
                                                                                            // night-mode bits; 32 (UI_MODE_NIGHT_YES) means the
                                                                                            // system is currently in dark mode.
                                                                                            int nightModeFlags = getResources().getConfiguration().uiMode & 48;
                                                                                            // 1 = system default, 2 = light, 3 = dark
                                                                                            int theme = PrefsHelper.getInt(1, this, "THEME");
                                                                                            // Any stored value other than 1, 2 or 3 matches no
                                                                                            // branch, leaving both the theme label and the icon
                                                                                            // as the layout defined them.
                                                                                            if(theme == 1){
                                                                                                ActivitySettingBinding themeBinding = this.getBinding();
                                                                                                String themeName = this.getString(R.string.system_default);
                                                                                                themeBinding.txtTheme.setText(themeName);
                                                                                                // Under the system-default setting the icon follows
                                                                                                // the live system mode. For example, a device in
                                                                                                // night mode gives 32 after the mask and shows
                                                                                                // ic_dark_2, while any other result shows ic_dark.
                                                                                                if (nightModeFlags == 32) {
                                                                                                    ImageView darkIcon = getBinding().imgDark;
                                                                                                    darkIcon.setImageResource(R.drawable.ic_dark_2);
                                                                                                } else {
                                                                                                    ImageView darkIcon = getBinding().imgDark;
                                                                                                    darkIcon.setImageResource(R.drawable.ic_dark);
                                                                                                }
                                                                                            }else if(theme == 2){
                                                                                                ActivitySettingBinding themeBinding = this.getBinding();
                                                                                                String themeName = this.getString(R.string.light_theme);
                                                                                                themeBinding.txtTheme.setText(themeName);
                                                                                                ImageView darkIcon = getBinding().imgDark;
                                                                                                darkIcon.setImageResource(R.drawable.ic_dark);
                                                                                            }else if(theme == 3) {
                                                                                                ActivitySettingBinding themeBinding = this.getBinding();
                                                                                                String themeName = this.getString(R.string.dark_theme);
                                                                                                themeBinding.txtTheme.setText(themeName);
                                                                                                ImageView darkIcon = getBinding().imgDark;
                                                                                                darkIcon.setImageResource(R.drawable.ic_dark_2);
                                                                                            }

                                                                                            // Reads the saved language code and writes its
                                                                                            // display name into txtDefaultLanguage; the same
                                                                                            // call runs again from onActivityResult.
                                                                                            updateLanguageText();
                                                                                            // The dark-theme row and the share row at the end
                                                                                            // both use SettingRowClickListener, told apart only
                                                                                            // by the integer passed with the activity: 0 here, 1
                                                                                            // for share.
                                                                                            getBinding().lineDark.setOnClickListener(new SettingRowClickListener(this, 0));
                                                                                            // The permission row is made visible and given a
                                                                                            // click listener only when PermissionHelper reports
                                                                                            // that permission should be asked for. Otherwise it
                                                                                            // is handed to ViewUtils.gone and never receives a
                                                                                            // listener.
                                                                                            if (PermissionHelper.shouldAskPermission(this)) {
                                                                                                LinearLayout permissionRow = getBinding().linePermission;
                                                                                                j_2.d("binding.linePermission", permissionRow);
                                                                                                permissionRow.setVisibility(View.VISIBLE);
                                                                                                getBinding().linePermission.setOnClickListener(new PermissionClickListener(3, this));
                                                                                            } else {
                                                                                                LinearLayout permissionRow = getBinding().linePermission;
                                                                                                j_2.d("binding.linePermission", permissionRow);
                                                                                                ViewUtils.gone(permissionRow);
                                                                                            }
                                                                                            // Each listener receives this activity together with
                                                                                            // an integer argument, whose position varies between
                                                                                            // listener classes: first for most of them, second
                                                                                            // for SettingRowClickListener and BackClickListener.
                                                                                            getBinding().lineLanguage.setOnClickListener(new LanguageClickListener(4, this));
                                                                                            getBinding().imgBack.setOnClickListener(new BackClickListener(this, 3));
                                                                                            // Both time labels are filled before their rows get
                                                                                            // click listeners, so the rows never show the
                                                                                            // layout's placeholder text once the screen is
                                                                                            // displayed.
                                                                                            updateReminderTime();
                                                                                            updateSnoozeTime();
                                                                                            getBinding().relReminder.setOnClickListener(new ReminderClickListener(3, this));
                                                                                            getBinding().relSnooze.setOnClickListener(new SnoozeClickListener(1, this));
                                                                                            getBinding().linePolicy.setOnClickListener(new PolicyClickListener(1, this));
                                                                                            getBinding().lineRate.setOnClickListener(new RateClickListener(1, this));
                                                                                            getBinding().lineShare.setOnClickListener(new SettingRowClickListener(this, 1));
                                                                                            // The early return is the only way out of onCreate
                                                                                            // without an exception; control reaches the code
                                                                                            // after the nested blocks only when some lookup
                                                                                            // returned null.
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so a missing imgDark, for
        // example, produces a message ending in ":id/imgDark".
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null saved value, or any code not listed below, leaves the label as it was. Each listed
     * code maps to its own string resource; for example, "pt" selects R.string.portuguese.
     */
    public final void updateLanguageText() {
        // Falls back to "en" when nothing has been saved under LANGUAGE_SELECT, and that code maps
        // to R.string.english.
        String savedLanguage = PrefsHelper.getStringPref(this, "LANGUAGE_SELECT", "en");
        ActivitySettingBinding binding;
        CharSequence text;
        if (savedLanguage != null) {
            String languageCode = savedLanguage;
            // A switch on a String compares with equals and would throw on null, which is why it
            // sits inside the null check above.
            switch (languageCode) {
                case "bn":
                    binding = getBinding();
                    text = getText(R.string.bangla);
                    break;
                case "ar":
                    binding = getBinding();
                    text = getText(R.string.arabic);
                    break;
                case "fr":
                    binding = getBinding();
                    text = getText(R.string.french);
                    break;
                case "tr":
                    binding = getBinding();
                    text = getText(R.string.turkish);
                    break;
                case "af":
                    binding = getBinding();
                    text = getText(R.string.afrikanas);
                    break;
                case "es":
                    binding = getBinding();
                    text = getText(R.string.spanish);
                    break;
                case "hi":
                    binding = getBinding();
                    text = getText(R.string.hindi);
                    break;
                // "in" is the older Java code for Indonesian, which Locale still uses in place of
                // "id", so the saved code is matched in that form.
                case "in":
                    binding = getBinding();
                    text = getText(R.string.indonesian);
                    break;
                case "ja":
                    binding = getBinding();
                    text = getText(R.string.japanese);
                    break;
                case "ko":
                    binding = getBinding();
                    text = getText(R.string.korean);
                    break;
                case "ru":
                    binding = getBinding();
                    text = getText(R.string.russian);
                    break;
                case "uk":
                    binding = getBinding();
                    text = getText(R.string.ukrainian);
                    break;
                case "de":
                    binding = getBinding();
                    text = getText(R.string.german);
                    break;
                case "en":
                    binding = getBinding();
                    text = getText(R.string.english);
                    break;
                case "fil":
                    binding = getBinding();
                    text = getText(R.string.filipino);
                    break;
                case "it":
                    binding = getBinding();
                    text = getText(R.string.italiyan);
                    break;
                case "pl":
                    binding = getBinding();
                    text = getText(R.string.polish);
                    break;
                case "pt":
                    binding = getBinding();
                    text = getText(R.string.portuguese);
                    break;
                case "th":
                    binding = getBinding();
                    text = getText(R.string.thai);
                    break;
                case "vi":
                    binding = getBinding();
                    text = getText(R.string.vietnamese);
                    break;
                // Returning here skips the setText below, because binding and text are only
                // assigned in the matched cases.
                default:
                    return;
            }
            // Uses getText rather than getString, so any styling in the string resource is kept on
            // the label.
            binding.txtDefaultLanguage.setText(text);
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends entirely on what
        // handleBackPress does with the BackPressCallback built for this activity.
        handleBackPress(new BackPressCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the language label after every returning activity, whatever the request or
        // result code, so a language picked on another screen shows up here.
        updateLanguageText();
    }

    /**
     * Shows the stored MAXREMINDER_ALARM value as a locale-formatted number, a space and the
     * minute string. For example, a stored 10 in an English locale reads "10 " followed by that
     * string.
     */
    public final void updateReminderTime() {
        ActivitySettingBinding binding = getBinding();
        binding.txtReminderTime.setText(formatNumber(PrefsHelper.getInt(3, this, "MAXREMINDER_ALARM")) + ' ' + getString(R.string.minute));
    }

    public final void updateSnoozeTime() {
        ActivitySettingBinding binding = getBinding();
        // Built the same way from SNOOZTIME; a stored 5 in an English locale reads "5 " followed
        // by the minute string.
        binding.txtSnoozTime.setText(formatNumber(PrefsHelper.getInt(1, this, "SNOOZTIME")) + ' ' + getString(R.string.minute));
    }

    /**
     * Formats with the device's default locale, so grouping and digit shapes follow it; for
     * example, 1500 becomes "1,500" under US English.
     */
    public final String formatNumber(int number) {
        String format = NumberFormat.getInstance(Locale.getDefault()).format(number);
        j_2.d("numberFormat.format(number.toLong())", format);
        return format;
    }

    @Override
    public final void recreate() {
        // Finishing and then starting the same intent gives a fresh instance with no saved
        // instance state, unlike the platform recreate, so onCreate rebuilds everything from
        // preferences.
        finish();
        // Zero enter and exit animations keep the restart from showing a visible transition.
        overridePendingTransition(0, 0);
        startActivity(getIntent());
    }

    public final ActivitySettingBinding getBinding() {
        // Read once into a local, so the same instance is checked and returned.
        ActivitySettingBinding current = this.binding;
        if (current != null) {
            return current;
        }
        // Only reached while the field is unset: j_2.g is called with the field name, then throw
        // null raises a NullPointerException.
        j_2.g("binding");
        throw null;
    }
}
