package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import alarm.util.AlarmHelper;
import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.AddAlarmClickHandler;
import app.listeners.AddAlarmDayClickListener;
import app.listeners.AddAlarmOptionClickListener;
import app.listeners.ClickActionHandler;
import app.listeners.ClickDispatcher2;
import app.listeners.MultiCallbackHandler;
import app.listeners.TimePickerListener;
import app.listeners.TitleClickListener;
import app.listeners.VibrateToggleListener;
import app.ui.binding.ActivityAddAlarmBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds an alarm, or edits the stored one whose id comes in the "id" extra ("isFromCallEnd" is read
 * on save). The listeners in app.listeners change the alarm held here and call the refresh
 * methods; save stores and schedules it.
 */
public final class ActivityAddAlarm extends BaseLanguage {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_VALUE = 0;

    public ActivityAddAlarmBinding binding;
    public ModelAlarm alarm;

    /**
     * Repeat days in Calendar numbering, 1 for Sunday through 7 for Saturday. Save copies them into
     * the alarm.
     */
    public ArrayList<Integer> selectedDays = new ArrayList<>();

    /**
     * The last sound chosen, restored when the sound is switched on again.
     */
    public String savedSoundTitle = "";
    public String savedSoundUri = "";

    public ActivityResultLauncher<Intent> ringtoneLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ringtoneLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MultiCallbackHandler(this)
        );

        if (getIntent().hasExtra("id")) {
            alarm = AppDatabase.Companion.getDatabase(this).daoQuery().getAlarm(getIntent().getIntExtra("id", DEFAULT_VALUE));
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            // A new alarm starts at the current hour and minute with the default sound (as the
            // first-run alarms) and the last snooze time chosen.
            Calendar now = Calendar.getInstance();
            int identifier = getResources().getIdentifier("sleep_1", "raw", getPackageName());
            String uri = Uri.parse("android.resource://" + getPackageName() + '/' + identifier).toString();
            alarm = new ModelAlarm(0, "", "", 0L, new ArrayList<>(), false, true, getString(R.string.harp), uri,
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false,
                    PrefsHelper.getIntPref(this, "SNOOZTIME", 1), false, 0L);
        }
        selectedDays = new ArrayList<>(alarm.getDays());
        savedSoundTitle = alarm.getSoundTitle();
        savedSoundUri = alarm.getSoundUri();

        // 12-hour pickers: hours 1 to 12, and AM/PM value 1 for AM and 2 for PM.
        binding.hourPicker.setMinValue(1);
        binding.hourPicker.setMaxValue(12);
        binding.minutePicker.setMinValue(0);
        binding.minutePicker.setMaxValue(59);
        binding.amPmPicker.setMinValue(1);
        binding.amPmPicker.setMaxValue(2);
        binding.amPmPicker.setDisplayedValues(new String[]{getString(R.string.a_m), getString(R.string.p_m)});
        binding.amPmPicker.setValue(alarm.getHours() < 12 ? 1 : 2);
        binding.hourPicker.setValue(alarm.getHours() % 12 == 0 ? 12 : alarm.getHours() % 12);
        binding.minutePicker.setValue(alarm.getMinute());
        TimePickerListener timeListener = new TimePickerListener(0, this);
        binding.hourPicker.setOnValueChangedListener(timeListener);
        binding.minutePicker.setOnValueChangedListener(timeListener);
        binding.amPmPicker.setOnValueChangedListener(timeListener);

        if (alarm.getTitle().length() == 0) {
            binding.txtLabel.setText(getString(R.string.add_label));
        } else {
            binding.txtLabel.setText(alarm.getTitle());
        }
        binding.imgVibrate.setImageResource(alarm.getVibrate() ? R.drawable.switch_on_new : R.drawable.switch_off_new);
        showSnoozeTime();
        updateSound();
        refreshDays();

        binding.btnBack.setOnClickListener(new AddAlarmDayClickListener(this, 0));
        binding.btnDelete.setOnClickListener(new AddAlarmClickHandler(this, 0));
        binding.btnSave.setOnClickListener(new AddAlarmClickHandler(this, 1));
        binding.lineLabel.setOnClickListener(new TitleClickListener(this, 0));
        binding.lineSnooze.setOnClickListener(new AddAlarmOptionClickListener(this, 0));
        binding.lineVibrate.setOnClickListener(new VibrateToggleListener(this, 0));
        binding.lineSound.setOnClickListener(new ActionClickListener3(this, 0));
        binding.imgSound.setOnClickListener(new ClickActionHandler(0, this));
        binding.txtSunday.setOnClickListener(new VibrateToggleListener(this, 1));
        binding.txtMon.setOnClickListener(new AddAlarmDayClickListener(this, 1));
        binding.txtTue.setOnClickListener(new AddAlarmOptionClickListener(this, 1));
        binding.txtWed.setOnClickListener(new TitleClickListener(this, 1));
        binding.txtThu.setOnClickListener(new AddAlarmClickHandler(this, 2));
        binding.txtFri.setOnClickListener(new ClickDispatcher2(0, this));
        binding.txtSat.setOnClickListener(new ActionClickListener2(0, this));
    }

    public final ActivityAddAlarmBinding getBinding() {
        return binding;
    }

    public final ModelAlarm getAlarm() {
        return alarm;
    }

    /**
     * Takes the 24-hour time from the pickers and moves the next trigger to it.
     */
    public final void updateTime(int hours, int minute) {
        alarm.setHours(hours);
        alarm.setMinute(minute);
        alarm.setMilisecond(AlarmUtil.computeNextTrigger(this, selectedDays, hours, minute));
    }

    /**
     * Marks the selected days and recomputes the next trigger, so a day change after the time was
     * set still schedules the right day.
     */
    public final void refreshDays() {
        TextView[] dayViews = {binding.txtSunday, binding.txtMon, binding.txtTue, binding.txtWed,
                binding.txtThu, binding.txtFri, binding.txtSat};
        for (int i = 0; i < dayViews.length; i++) {
            AlarmUtil.setTextColorRes(dayViews[i], selectedDays.contains(i + 1) ? R.color.blue : R.color.line_color);
        }
        updateTime(alarm.getHours(), alarm.getMinute());
    }

    public final void updateSound() {
        // A set sound shows its name and the on switch; an empty one shows "no sound" and the off
        // switch.
        if (alarm.getSoundTitle().length() > 0) {
            binding.imgSound.setImageResource(R.drawable.switch_on_new);
            binding.txtSound.setText(AlarmHelper.getSoundName(this, alarm.getSoundTitle()));
        } else {
            binding.imgSound.setImageResource(R.drawable.switch_off_new);
            binding.txtSound.setText(getString(R.string.no_sound));
        }
    }

    public final void showSnoozeTime() {
        binding.txtSnooze.setText(formatNumber(alarm.getSnoozeTime()) + ' ' + getString(R.string.minute));
    }

    public final String formatNumber(int number) {
        // Digits and grouping follow the default locale at call time.
        return NumberFormat.getInstance(Locale.getDefault()).format(number);
    }

    /**
     * The delete confirmation: TRUE comes from the dialog's delete button, FALSE from cancel.
     */
    public static final class AutoStartSettingsCallback implements Function1<Boolean, Unit> {
        public final ActivityAddAlarm activity;

        public AutoStartSettingsCallback(ActivityAddAlarm activity) {
            this.activity = activity;
        }

        @Override
        public final Unit invoke(Boolean delete) {
            if (delete) {
                // Its PendingIntents are cancelled before the row is removed.
                AlarmUtil.cancelAlarm(activity, activity.getAlarm());
                AppDatabase.Companion.getDatabase(activity).daoQuery().deleteAlarm(activity.getAlarm());
                activity.finish();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Invoked with TRUE once the permission sheet has opened the auto-start settings.
     */
    public static final class AutoStartPermissionCallback implements Function1<Boolean, Unit> {
        public final ActivityAddAlarm activity;

        public AutoStartPermissionCallback(ActivityAddAlarm activity) {
            this.activity = activity;
        }

        @Override
        public final Unit invoke(Boolean granted) {
            PrefsHelper.setBooleanPref(activity, "ISPERMISSION", true);
            return Unit.INSTANCE;
        }
    }
}
