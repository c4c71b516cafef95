/*
 * Routes a click to one of three actions chosen by the type code given at construction, so one
 * listener class serves an alarm row, a reminder view and a timer row. Type 0 opens
 * ActivityAddAlarm with the alarm's id and a call-end flag, then finishes the current activity;
 * type 1 delegates to ReminderFragment.handleClick. Any other type opens a non-cancelable dialog
 * with hour, minute and second pickers seeded from the timer's length. It stores the split values
 * on the TimerFragment and wires picker, cancel and confirm listeners that receive that fragment
 * and timer.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.ReminderFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import alarm.util.AlarmUtil;
import app.alarm.fragment.HourPickerListener;
import app.alarm.fragment.MinutePickerListener;
import app.alarm.fragment.PaddedNumberFormatter;
import app.alarm.fragment.TimerDialogConfirmListener;
import app.alarm.fragment.TimerFragment;
import app.alarm.fragment.ZeroPadNumberFormatter;
import app.listeners.ClickDispatcher3;
import app.listeners.PickerFormatter;
import app.listeners.TimerValueChangeListener;
import app.ui.binding.NumberPickerDialogBinding;
import app.ui.binding.ReminderBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that dispatches on {@code type}: opening an alarm for editing,
 * a reminder click, or the timer duration dialog.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    /**
     * There is no range check: every value other than 0 and 1 falls to the timer branch.
     */
    public final int type;
    public final Object data;

    public ClickHandler(Object target, int type, Object data) {
        this.target = target;
        this.type = type;
        this.data = data;
    }

    /**
     * The type decides how target and data are cast: type 0 expects AlarmAdapter2 and
     * ModelAlarm, type 1 expects ReminderFragment and ReminderBinding, and any other type expects
     * TimerFragment and Timer. A mismatched pair throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object data = this.data;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    AlarmAdapter2 adapter = (AlarmAdapter2) target;
                    ModelAlarm modelAlarm = (ModelAlarm) data;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(modelAlarm, "$model");
                    Activity activity = adapter.activity;
                    activity.startActivity(new Intent(activity, ActivityAddAlarm.class).putExtra("id", modelAlarm.getId()).putExtra("isFromCallEnd", true));
                    // Finishing after starting the edit screen means going back from it does not
                    // return to this activity.
                    activity.finish();
                    return;
                }
            case 1:
                ReminderFragment.handleClick((ReminderFragment) target, (ReminderBinding) data, view);
                return;
            default:
                {
                    TimerFragment timerFragment = (TimerFragment) target;
                    Timer timer = (Timer) data;
                    Intrinsics.checkNotNullParameter(timerFragment, "this$0");
                    Intrinsics.checkNotNullParameter(timer, "$timer");
                    FragmentActivity hostActivity = timerFragment.requireActivity();
                    // The dialog uses the CustomDialog style, and AlarmUtil sizes its width
                    // against the host activity.
                    Dialog dialog = new Dialog(hostActivity, R.style.CustomDialog);
                    NumberPickerDialogBinding binding = NumberPickerDialogBinding.inflate(dialog.getLayoutInflater());
                    dialog.setContentView((LinearLayout) binding.root);
                    FragmentActivity requiredActivity = timerFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
                    AlarmUtil.setDialogWidth(dialog, requiredActivity);
                    NumberPicker hourPicker = (NumberPicker) binding.firstPicker;
                    hourPicker.setFormatter(new PaddedNumberFormatter());
                    NumberPicker minutePicker = (NumberPicker) binding.secondPicker;
                    minutePicker.setFormatter(new ZeroPadNumberFormatter());
                    NumberPicker secondPicker = (NumberPicker) binding.thirdPicker;
                    secondPicker.setFormatter(new PickerFormatter(1));
                    // The ranges allow at most 23 hours, 59 minutes and 59 seconds.
                    hourPicker.setMaxValue(23);
                    hourPicker.setMinValue(0);
                    minutePicker.setMaxValue(59);
                    minutePicker.setMinValue(0);
                    secondPicker.setMaxValue(59);
                    secondPicker.setMinValue(0);
                    int seconds = timer.getSeconds();
                    // Example: 3,725 seconds splits into 1 hour, (3,725 mod 3,600) / 60 = 2
                    // minutes and 3,725 mod 60 = 5 seconds.
                    int hours = seconds / 3600;
                    int minutes = (seconds % 3600) / 60;
                    int remainingSeconds = seconds % 60;
                    // The split values are stored on the fragment before the pickers are set, and
                    // the change and confirm listeners below receive that same fragment.
                    timerFragment.editingIndex = hours;
                    timerFragment.pressedIndex = minutes;
                    timerFragment.pendingIndex = remainingSeconds;
                    hourPicker.setValue(timerFragment.editingIndex);
                    minutePicker.setValue(timerFragment.pressedIndex);
                    secondPicker.setValue(timerFragment.pendingIndex);
                    // Listeners are attached only after the initial values are set.
                    hourPicker.setOnValueChangedListener(new HourPickerListener(timerFragment, timer));
                    minutePicker.setOnValueChangedListener(new MinutePickerListener(timerFragment, timer));
                    secondPicker.setOnValueChangedListener(new TimerValueChangeListener(timerFragment, timer, 1));
                    ((TextView) binding.cancelView).setOnClickListener(new ClickDispatcher3(dialog, 5));
                    ((TextView) binding.confirmed).setOnClickListener(new TimerDialogConfirmListener(binding, timerFragment, timer, dialog));
                    // Not cancelable, so the dialog closes only through the cancel or confirm
                    // handlers, and both of them are given the dialog.
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
        }
    }
}
