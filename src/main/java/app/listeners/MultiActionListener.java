/*
 * Receives four kinds of callback. A permission result for the main screen either asks to turn off
 * battery optimization or asks for the permissions again. A reminder filter chip selection sets a
 * mode on the fragment's state, checks that chip, posts a follow-up task and reloads the
 * reminders. A number-picker change converts AM/PM picker values into a 24-hour time for the alarm
 * editor. A cancelled task is passed on as completion to a callback.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;

import android.content.Context;
import android.os.Build;

import com.google.android.material.chip.Chip;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.material.chip.ChipGroup;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.activity.result.ActivityResultCallback;

import java.util.Iterator;
import java.util.Map;

import app.ui.binding.TimePickerDialogBinding;
import app.alarm.fragment.ReminderFragment2;
import app.alarm.fragment.TaskRunnable;
import kotlin.jvm.internal.Ref;
import plugin.adsdk.service.AppOpenManager;
import alarm.util.AlarmUtil;
import ads.tracking.CompletionCallback;

/**
 * One instance serves several callback interfaces. Each callback casts owner to its own type, so
 * the owner passed in must match the callback that will fire, or a ClassCastException follows.
 * kind is read only by onValueChange().
 */
public final class MultiActionListener implements NumberPicker.OnValueChangeListener, ActivityResultCallback, ChipGroup.OnCheckedChangeListener, OnCanceledListener {
    public final Object owner;
    public final int kind;

    /**
     * The argument order is kind, then owner, the reverse of the other listeners in this package.
     */
    public MultiActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is read as a map whose values are Booleans, one per requested permission.
        MainActivityNew activity = (MainActivityNew) this.owner;
        Map permissions = (Map) obj;
        // allGranted stays true only when every permission value is true. An empty map also leaves
        // it true.
        boolean allGranted = true;
        // The outer loop body runs only once. The labeled break leaves both loops either at the
        // first false value or when the iterator runs out. For example, {A=true, B=false} stops on
        // B with allGranted false.
        loop0: while (true) {
            if (!permissions.isEmpty()) {
                Iterator iterator = permissions.entrySet().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            allGranted = false;
                            break loop0;
                        }
                    } else {
                        break loop0;
                    }
                }
            } else {
                break;
            }
        }
        if (allGranted) {
            // The battery check runs only on API 23 and up. If optimization is already off, or the
            // device is older, a full grant does nothing more.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AlarmUtil.isBatteryOptimizationDisabled(activity)) {
                activity.showBatteryOptimizationDialog();
                return;
            }
            return;
        }
        // This runs on every denial, whatever the manufacturer.
        AppOpenManager.removeExcludedActivity(activity);
        activity.showAllowPermissionDialog();
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        ReminderFragment2 fragment = (ReminderFragment2) this.owner;
        // A Ref holder is used so the runnable posted below can carry the chosen chip. It defaults
        // to chipAll, so an id that matches no case, such as -1 when nothing is checked, posts
        // chipAll and leaves the mode unchanged.
        final Ref.ObjectRef<Chip> selectedChip = new Ref.ObjectRef<>();
        selectedChip.element = fragment.getBinding().chipAll;
        // The mode values set per chip are: today 0, tomorrow 1, all 2, complete 3, daily 4,
        // weekly 5, monthly 6, three-monthly 7, year 8.
        switch (checkedId) {
            case R.id.chipAll:
                Chip allChip = fragment.getBinding().chipAll;
                selectedChip.element = allChip;
                fragment.getState().mode = 2;
                fragment.getBinding().chipAll.setCheckedIconResource(R.drawable.img_select_yes);
                allChip = fragment.getBinding().chipAll;
                allChip.setChecked(true);
                break;
            case R.id.chipComplete:
                Chip completeChip = fragment.getBinding().chipComplete;
                selectedChip.element = completeChip;
                fragment.getState().mode = 3;
                fragment.getBinding().chipComplete.setCheckedIconResource(R.drawable.img_select_yes);
                completeChip = fragment.getBinding().chipComplete;
                completeChip.setChecked(true);
                break;
            case R.id.chipDaily:
                Chip dailyChip = fragment.getBinding().chipDaily;
                selectedChip.element = dailyChip;
                fragment.getState().mode = 4;
                fragment.getBinding().chipDaily.setCheckedIconResource(R.drawable.img_select_yes);
                dailyChip = fragment.getBinding().chipDaily;
                dailyChip.setChecked(true);
                break;
            case R.id.chipMonthly:
                Chip monthlyChip = fragment.getBinding().chipMonthly;
                selectedChip.element = monthlyChip;
                fragment.getState().mode = 6;
                fragment.getBinding().chipMonthly.setCheckedIconResource(R.drawable.img_select_yes);
                monthlyChip = fragment.getBinding().chipMonthly;
                monthlyChip.setChecked(true);
                break;
            case R.id.chipMonthly3:
                Chip threeMonthlyChip = fragment.getBinding().chipMonthly3;
                selectedChip.element = threeMonthlyChip;
                fragment.getState().mode = 7;
                fragment.getBinding().chipMonthly3.setCheckedIconResource(R.drawable.img_select_yes);
                threeMonthlyChip = fragment.getBinding().chipMonthly3;
                threeMonthlyChip.setChecked(true);
                break;
            case R.id.chipToday:
                Chip todayChip = fragment.getBinding().chipToday;
                selectedChip.element = todayChip;
                fragment.getState().mode = 0;
                fragment.getBinding().chipToday.setCheckedIconResource(R.drawable.img_select_yes);
                todayChip = fragment.getBinding().chipToday;
                todayChip.setChecked(true);
                break;
            case R.id.chipTomorrow:
                Chip tomorrowChip = fragment.getBinding().chipTomorrow;
                selectedChip.element = tomorrowChip;
                fragment.getState().mode = 1;
                fragment.getBinding().chipTomorrow.setCheckedIconResource(R.drawable.img_select_yes);
                tomorrowChip = fragment.getBinding().chipTomorrow;
                tomorrowChip.setChecked(true);
                break;
            case R.id.chipWeekly:
                Chip weeklyChip = fragment.getBinding().chipWeekly;
                selectedChip.element = weeklyChip;
                fragment.getState().mode = 5;
                fragment.getBinding().chipWeekly.setCheckedIconResource(R.drawable.img_select_yes);
                weeklyChip = fragment.getBinding().chipWeekly;
                weeklyChip.setChecked(true);
                break;
            case R.id.chipYear:
                Chip yearChip = fragment.getBinding().chipYear;
                selectedChip.element = yearChip;
                fragment.getState().mode = 8;
                fragment.getBinding().chipYear.setCheckedIconResource(R.drawable.img_select_yes);
                yearChip = fragment.getBinding().chipYear;
                yearChip.setChecked(true);
                break;
        }
        // post queues the task on the chip group's UI thread, so it runs after this callback
        // returns and the chip states set above are in place.
        fragment.getBinding().chipGroup.post(new TaskRunnable(fragment, 0, selectedChip));
        Context context = fragment.requireContext();
        AppDatabase database = AppDatabase.Companion.getDatabase(context);
        // Every chip change reloads the reminders with the same getReminderNormal query. Only the
        // mode set above differs between chips.
        fragment.showReminders(database.daoReminder().getReminderNormal());
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Object target = this.owner;
        switch (this.kind) {
            case 0:
                // Worked examples of the conversion below: AM 12 gives 0, AM 7 gives 7, PM 12
                // gives 12, PM 7 gives 19. The minute value passes through unchanged.
                ActivityAddAlarm addAlarm = (ActivityAddAlarm) target;
                // Converts the 12-hour picker values (value 1 = AM) to a 24-hour hour
                addAlarm.updateTime(addAlarm.getBinding().amPmPicker.getValue() == 1 ? addAlarm.getBinding().hourPicker.getValue() == 12 ? 0 : addAlarm.getBinding().hourPicker.getValue() : addAlarm.getBinding().hourPicker.getValue() == 12 ? 12 : addAlarm.getBinding().hourPicker.getValue() + 12 == 24 ? 23 : addAlarm.getBinding().hourPicker.getValue() + 12, addAlarm.getBinding().minutePicker.getValue());
                return;
            default:
                TimePickerDialogBinding timeBinding = (TimePickerDialogBinding) target;
                if (timeBinding.amPicker.getValue() == 1) {
                    timeBinding.hourPicker.getValue();
                    return;
                } else if (timeBinding.hourPicker.getValue() == 12) {
                    return;
                } else {
                    timeBinding.hourPicker.getValue();
                    return;
                }
        }
    }

    /**
     * A cancelled task is reported to the callback exactly as if it had completed.
     */
    @Override
    public final void onCanceled() {
        ((CompletionCallback) this.owner).completed();
    }

}
