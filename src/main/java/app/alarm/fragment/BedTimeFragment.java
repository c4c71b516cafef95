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

import androidx.fragment.app.Fragment;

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

/**
 * Bedtime screen that shows the stored time, on/off switch, duration and sound, all read from
 * prefs.
 */
public final
class BedTimeFragment extends Fragment {
    public static final int defaultMode;
    public FragmentBedTimeBinding binding;
    public final a0.b_2<Intent> resultLauncher;

    static {
        defaultMode = 0;
    }

    public BedTimeFragment() {
        // Registered in the constructor because activity-result launchers have to be registered
        // before the fragment is created.
        a0.b_2<Intent> registerForActivityResult = registerForActivityResult(new b0.c_2(), new DelegatingCallback(this));
        fc.j.d(registerForActivityResult, "registerForActivityResul\u2026\n\n            }\n        }");
        this.resultLauncher = registerForActivityResult;
    }

    /**
     * Uses the default locale's digits and grouping, so 15 may show in non-Latin digits.
     */
    public final String formatNumber(int i2) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        String format = numberFormat.format(i2);
        fc.j.d(format, "numberFormat.format(number.toLong())");
        return format;
    }

    /**
     * Throws if used before onCreateView has set the binding.
     */
    public final FragmentBedTimeBinding getBinding() {
        FragmentBedTimeBinding fragmentBedTimeBinding = this.binding;
        if (fragmentBedTimeBinding != null) {
            return fragmentBedTimeBinding;
        }
        fc.j.g("binding");
        throw null;
    }

    /**
     * The time shows in 12-hour "hh:mm", so 23:05 shows as "11:05", with a.m. or p.m. in a
     * separate label.
     */
    public final void updateTimeDisplay() {
        FragmentBedTimeBinding binding = getBinding();
        Context requireContext = requireContext();
        fc.j.d(requireContext, "requireContext()");
        Locale applyAppLocale = AlarmUtil.applyAppLocale(requireContext);
        // With no stored bedtime, the current time is shown.
        binding.txtTime.setText(new SimpleDateFormat("hh:mm", applyAppLocale).format(new Date(PrefsHelper.getBedTimeMillis(requireContext(), System.currentTimeMillis()))).toString());
        Context requireContext2 = requireContext();
        fc.j.d(requireContext2, "requireContext()");
        // An index of 1 shows a.m.; any other value shows p.m.
        if (AlarmUtil.getAmPmIndex(requireContext2, PrefsHelper.getBedTimeMillis(requireContext(), System.currentTimeMillis())) == 1) {
            getBinding().txtAm.setText(requireContext().getString(R.string.a_m));
        } else {
            getBinding().txtAm.setText(requireContext().getString(R.string.p_m));
        }
        // The switch image follows BedTime_Status, which is off when unset.
        if (PrefsHelper.getBooleanPref(requireContext(), "BedTime_Status", false)) {
            ((ImageView) getBinding().imgSwitch).setImageResource(R.drawable.switch_on_new);
        } else {
            ((ImageView) getBinding().imgSwitch).setImageResource(R.drawable.switch_off_new);
        }
    }

    public final void updateTimerLabel() {
        TextView textView;
        String str;
        // 2 or more minutes takes the plural word and smaller values the singular: 1 gives "1
        // minute", 30 gives "30 minutes". Unset counts as 5.
        if (PrefsHelper.getIntPref(requireContext(), "BedTime_Timer", 5) >= 2) {
            textView = getBinding().txtDuration;
            str = formatNumber(PrefsHelper.getIntPref(requireContext(), "BedTime_Timer", 5)) + " " + getString(R.string.minutes);
        } else {
            textView = getBinding().txtDuration;
            str = formatNumber(PrefsHelper.getIntPref(requireContext(), "BedTime_Timer", 5)) + " " + getString(R.string.minute);
        }
        textView.setText(str);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        fc.j.e(layoutInflater, "inflater");
        // Inflated without attaching to the parent; the container only supplies layout params.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_bedtime, viewGroup, false);
        int i2 = R.id.imgArrow;
        ImageView imgArrow = (ImageView) r8.d_2.l(inflate, R.id.imgArrow);
        if (imgArrow != null) {
            i2 = R.id.imgArrowSound;
            ImageView imgArrowSound = (ImageView) r8.d_2.l(inflate, R.id.imgArrowSound);
            if (imgArrowSound != null) {
                i2 = R.id.imgSwitch;
                ImageView imgSwitch = (ImageView) r8.d_2.l(inflate, R.id.imgSwitch);
                if (imgSwitch != null) {
                    i2 = R.id.lineSelectSound;
                    RelativeLayout lineSelectSound = (RelativeLayout) r8.d_2.l(inflate, R.id.lineSelectSound);
                    if (lineSelectSound != null) {
                        i2 = R.id.lineSelectTime;
                        RelativeLayout lineSelectTime = (RelativeLayout) r8.d_2.l(inflate, R.id.lineSelectTime);
                        if (lineSelectTime != null) {
                            i2 = R.id.lineTime;
                            RelativeLayout lineTime = (RelativeLayout) r8.d_2.l(inflate, R.id.lineTime);
                            if (lineTime != null) {
                                i2 = R.id.lineTop;
                                LinearLayout lineTop = (LinearLayout) r8.d_2.l(inflate, R.id.lineTop);
                                if (lineTop != null) {
                                    i2 = R.id.txtAm;
                                    TextView txtAm = (TextView) r8.d_2.l(inflate, R.id.txtAm);
                                    if (txtAm != null) {
                                        i2 = R.id.txtDate;
                                        TextView textView = (TextView) r8.d_2.l(inflate, R.id.txtDate);
                                        if (textView != null) {
                                            i2 = R.id.txtSoundTime;
                                            TextView txtSoundTime = (TextView) r8.d_2.l(inflate, R.id.txtSoundTime);
                                            if (txtSoundTime != null) {
                                                i2 = R.id.txtSoundTitle;
                                                TextView txtSoundTitle = (TextView) r8.d_2.l(inflate, R.id.txtSoundTitle);
                                                if (txtSoundTitle != null) {
                                                    this.binding = new FragmentBedTimeBinding((FrameLayout) inflate, imgArrow, imgArrowSound, imgSwitch, lineSelectSound, lineSelectTime, lineTime, lineTop, txtAm, textView, txtSoundTime, txtSoundTitle);
                                                    // Runs after binding is set, since it reads views
                                                    // through getBinding().
                                                    updateTimeDisplay();
                                                    ((RelativeLayout) getBinding().lineSelectTime).setOnClickListener(new ClickDispatcher3(this, 4));
                                                    if (PrefsHelper.getBooleanPref(requireContext(), "BedTime_Status", false)) {
                                                        ((ImageView) getBinding().imgSwitch).setImageResource(R.drawable.switch_on_new);
                                                    } else {
                                                        ((ImageView) getBinding().imgSwitch).setImageResource(R.drawable.switch_off_new);
                                                    }
                                                    ((ImageView) getBinding().imgSwitch).setOnClickListener(new ClickDispatcher(4, this));
                                                    updateTimerLabel();
                                                    FragmentBedTimeBinding binding = getBinding();
                                                    Context requireContext = requireContext();
                                                    fc.j.d(requireContext, "requireContext()");
                                                    // Shows "Harp" when no sound title is stored.
                                                    String string = PrefsHelper.getStringPref(requireContext(), "BedTime_SoundTitle", "Harp");
                                                    fc.j.d(string, "getString(\n             \u2026 \"Harp\"\n                )");
                                                    binding.txtSoundTitle.setText(AlarmHelper.getSoundName(requireContext, string));
                                                    ((RelativeLayout) getBinding().lineSelectSound).setOnClickListener(new ReminderClickListener(this, 7));
                                                    getBinding().imgArrow.setOnClickListener(new ClickDispatcher2(8, this));
                                                    FrameLayout frameLayout = (FrameLayout) getBinding().root;
                                                    fc.j.d(frameLayout, "binding.root");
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
        // Reached only when a required view is missing; the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
