/*
 * Shows the bedtime reminder screen from values kept through PrefsHelper under "BedTime_" keys:
 * the stored bedtime as a 12-hour time with an AM/PM label, an on/off switch image from
 * "BedTime_Status", the timer length in minutes and the sound name. onCreateView builds the
 * binding, fills the text and switch views and attaches click listeners to the time row, switch,
 * sound row and arrow. updateTimeDisplay and updateTimerLabel are public so that listeners such as
 * BedTimeSaveListener and BedTimeRadioListener can redraw after they write new preference values.
 * Both go through getBinding, so they may only run after onCreateView has set the binding.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import alarm.util.AlarmHelper;
import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher3;
import app.listeners.DelegatingCallback;
import app.listeners.ReminderClickListener;
import app.ui.binding.FragmentBedTimeBinding;
import kotlin.jvm.internal.Intrinsics;

public final
class BedTimeFragment extends Fragment {
    public static final int defaultMode;
    /**
     * Set in onCreateView and read through getBinding, which throws while this is still null.
     */
    public FragmentBedTimeBinding binding;
    public final ActivityResultLauncher<Intent> resultLauncher;

    static {
        defaultMode = 0;
    }

    /**
     * The launcher is registered in the constructor because AndroidX only allows
     * registerForActivityResult before the fragment is created; results go to a DelegatingCallback
     * that holds this fragment.
     */
    public BedTimeFragment() {
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DelegatingCallback(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026\n\n            }\n        }");
        this.resultLauncher = registerForActivityResult;
    }

    /**
     * Formats with the device's default locale, so digits and grouping follow the user's region;
     * in an English locale 5 gives "5" and 1000 gives "1,000".
     */
    public final String formatNumber(int number) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        String format = numberFormat.format(number);
        Intrinsics.checkNotNullExpressionValue(format, "numberFormat.format(number.toLong())");
        return format;
    }

    /**
     * Throws an UninitializedPropertyAccessException when called before onCreateView has assigned
     * binding.
     */
    public final FragmentBedTimeBinding getBinding() {
        FragmentBedTimeBinding fragmentBedTimeBinding = this.binding;
        if (fragmentBedTimeBinding != null) {
            return fragmentBedTimeBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Redraws the time, the AM/PM label and the switch image from preferences.
     * PrefsHelper.getBedTimeMillis is given the current time as its second argument and is read
     * twice, once for the time text and once for the AM/PM choice.
     */
    public final void updateTimeDisplay() {
        FragmentBedTimeBinding binding = getBinding();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Locale locale = AlarmUtil.applyAppLocale(requireContext);
        // The "hh:mm" pattern is 12-hour with leading zeros and uses the locale from
        // AlarmUtil.applyAppLocale, so a stored 21:05 shows as "09:05" and the half of the day is
        // left to txtAm.
        binding.txtDate.setText(new SimpleDateFormat("hh:mm", locale).format(new Date(PrefsHelper.getBedTimeMillis(requireContext(), System.currentTimeMillis()))).toString());
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        // An index of 1 from AlarmUtil.getAmPmIndex selects the a_m string; every other value
        // selects p_m.
        if (AlarmUtil.getAmPmIndex(requireContext2, PrefsHelper.getBedTimeMillis(requireContext(), System.currentTimeMillis())) == 1) {
            getBinding().txtAm.setText(requireContext().getString(R.string.a_m));
        } else {
            getBinding().txtAm.setText(requireContext().getString(R.string.p_m));
        }
        // The switch image follows "BedTime_Status", read with false passed as the fallback.
        if (PrefsHelper.getBooleanPref(requireContext(), "BedTime_Status", false)) {
            getBinding().imgSwitch.setImageResource(R.drawable.switch_on_new);
        } else {
            getBinding().imgSwitch.setImageResource(R.drawable.switch_off_new);
        }
    }

    /**
     * Shows "BedTime_Timer" (5 passed as fallback) with a plural or singular unit: 5 gives "5"
     * plus a space plus the minutes string, while 1, and also 0 or a negative value, take the
     * singular minute string.
     */
    public final void updateTimerLabel() {
        TextView textView;
        String label;
        // Both branches read the preference again instead of keeping the first read, so they
        // format the same stored value.
        if (PrefsHelper.getIntPref(requireContext(), "BedTime_Timer", 5) >= 2) {
            textView = getBinding().txtSoundTime;
            label = formatNumber(PrefsHelper.getIntPref(requireContext(), "BedTime_Timer", 5)) + " " + getString(R.string.minutes);
        } else {
            textView = getBinding().txtSoundTime;
            label = formatNumber(PrefsHelper.getIntPref(requireContext(), "BedTime_Timer", 5)) + " " + getString(R.string.minute);
        }
        textView.setText(label);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the container for layout parameters but without attaching, since the
        // fragment manager adds the returned view itself; the inflater argument is only
        // null-checked and the fragment's own getLayoutInflater is used.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_bedtime, viewGroup, false);
        // viewId always holds the id being looked up, so when a lookup returns null the exception
        // below names exactly that view; the nesting stops at the first missing one.
        int viewId = R.id.imgArrow;
        ImageView imgArrow = ViewBindings.findChildViewById(inflate, R.id.imgArrow);
        if (imgArrow != null) {
            viewId = R.id.imgArrowSound;
            ImageView imgArrowSound = ViewBindings.findChildViewById(inflate, R.id.imgArrowSound);
            if (imgArrowSound != null) {
                viewId = R.id.imgSwitch;
                ImageView imgSwitch = ViewBindings.findChildViewById(inflate, R.id.imgSwitch);
                if (imgSwitch != null) {
                    viewId = R.id.lineSelectSound;
                    RelativeLayout lineSelectSound = ViewBindings.findChildViewById(inflate, R.id.lineSelectSound);
                    if (lineSelectSound != null) {
                        viewId = R.id.lineSelectTime;
                        RelativeLayout lineSelectTime = ViewBindings.findChildViewById(inflate, R.id.lineSelectTime);
                        if (lineSelectTime != null) {
                            viewId = R.id.lineTime;
                            RelativeLayout lineTime = ViewBindings.findChildViewById(inflate, R.id.lineTime);
                            if (lineTime != null) {
                                viewId = R.id.lineTop;
                                LinearLayout lineTop = ViewBindings.findChildViewById(inflate, R.id.lineTop);
                                if (lineTop != null) {
                                    viewId = R.id.txtAm;
                                    TextView txtAm = ViewBindings.findChildViewById(inflate, R.id.txtAm);
                                    if (txtAm != null) {
                                        viewId = R.id.txtDate;
                                        TextView txtDate = ViewBindings.findChildViewById(inflate, R.id.txtDate);
                                        if (txtDate != null) {
                                            viewId = R.id.txtSoundTime;
                                            TextView txtSoundTime = ViewBindings.findChildViewById(inflate, R.id.txtSoundTime);
                                            if (txtSoundTime != null) {
                                                viewId = R.id.txtSoundTitle;
                                                TextView txtSoundTitle = ViewBindings.findChildViewById(inflate, R.id.txtSoundTitle);
                                                if (txtSoundTitle != null) {
                                                    // The binding must be assigned before
                                                    // updateTimeDisplay and the getBinding calls below,
                                                    // which would otherwise throw.
                                                    this.binding = new FragmentBedTimeBinding((FrameLayout) inflate, imgArrow, imgArrowSound, imgSwitch, lineSelectSound, lineSelectTime, lineTime, lineTop, txtAm, txtDate, txtSoundTime, txtSoundTitle);
                                                    updateTimeDisplay();
                                                    getBinding().lineSelectTime.setOnClickListener(new ClickDispatcher3(this, 4));
                                                    // Sets the same switch image that updateTimeDisplay
                                                    // chose from the same preference.
                                                    if (PrefsHelper.getBooleanPref(requireContext(), "BedTime_Status", false)) {
                                                        getBinding().imgSwitch.setImageResource(R.drawable.switch_on_new);
                                                    } else {
                                                        getBinding().imgSwitch.setImageResource(R.drawable.switch_off_new);
                                                    }
                                                    getBinding().imgSwitch.setOnClickListener(new ClickDispatcher(4, this));
                                                    updateTimerLabel();
                                                    FragmentBedTimeBinding binding = getBinding();
                                                    Context requireContext = requireContext();
                                                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                                    // The stored sound title, with "Harp" as fallback,
                                                    // is turned into display text by
                                                    // AlarmHelper.getSoundName before it is shown.
                                                    String soundTitle = PrefsHelper.getStringPref(requireContext(), "BedTime_SoundTitle", "Harp");
                                                    Intrinsics.checkNotNullExpressionValue(soundTitle, "getString(\n             \u2026 \"Harp\"\n                )");
                                                    binding.txtSoundTitle.setText(AlarmHelper.getSoundName(requireContext, soundTitle));
                                                    getBinding().lineSelectSound.setOnClickListener(new ReminderClickListener(this, 7));
                                                    getBinding().imgArrow.setOnClickListener(new ClickDispatcher2(8, this));
                                                    FrameLayout frameLayout = getBinding().root;
                                                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                                                    return frameLayout;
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
        // Reached only when a required child view is missing from the layout; getResourceName
        // turns viewId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
