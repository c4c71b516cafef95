package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.messaging.FirebaseMessaging;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Iterator;
import java.util.Map;

import app.ui.binding.TimePickerDialogBinding;
import app.alarm.fragment.ReminderFragment2;
import fragment.SelectedChipRunnable;
import kotlin.jvm.internal.Ref;
import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AppOpenManager;
import alarm.util.AlarmUtil;

/**
 * One instance serves several callback interfaces. Each callback casts owner to its own type, so
 * the owner passed in must match the callback that will fire, or a ClassCastException follows.
 * kind is read only by e().
 */
public final class MultiActionListener implements NumberPicker.d_2, a0.a_2, ChipGroup.OnCheckedChangeListener, w4.u_2.a_2, h7.f, h7.c_2, a5.o_2 {
    public final Object owner;
    public final int kind;

    public MultiActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        // Each row gives column 0 as an int and column 1 as a string, and every row is passed on
        // with MAX_RETRIES_REACHED. An empty cursor makes no calls. The result is always null.
        w4.u_2 eventStore = (w4.u_2) this.owner;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.a(count, s4.c_2.a_2.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final void b(Object obj) {
        MainActivityNew activity = (MainActivityNew) this.owner;
        Map permissions = (Map) obj;
        // isEmpty stays true only when every permission value is true. An empty map also leaves it
        // true.
        boolean isEmpty = true;
        // The outer loop never repeats. Every path leaves through a break after one pass.
        loop0: while (true) {
            if (!permissions.isEmpty()) {
                Iterator iterator = permissions.entrySet().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            isEmpty = false;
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
        if (isEmpty) {
            // The battery-optimization check applies only on API 23 and up. It runs only when
            // every permission was granted.
            if (Build.VERSION.SDK_INT >= 23 && !AlarmUtil.isBatteryOptimizationDisabled(activity)) {
                activity.showBatteryOptimizationDialog();
                return;
            }
            return;
        }
        // Any denied permission removes the activity from the app-open exclusion before the
        // allow-permission dialog is shown.
        AppOpenManager.removeExcludedActivity(activity);
        activity.showAllowPermissionDialog();
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        ReminderFragment2 fragment = (ReminderFragment2) this.owner;
        // chipAll is the fallback. An id that matches no case leaves filter mode unchanged and
        // posts chipAll.
        final Ref.ObjectRef<Chip> selectedChip = new Ref.ObjectRef<>();
        selectedChip.element = fragment.getBinding().chipAll;
        // Filter modes: today 0, tomorrow 1, all 2, complete 3, daily 4, weekly 5, monthly 6,
        // monthly3 7, year 8.
        switch (checkedId) {
            case R.id.chipAll:
                Chip allChip = fragment.getBinding().chipAll;
                selectedChip.element = allChip;
                fragment.getFilter().mode = 2;
                fragment.getBinding().chipAll.setCheckedIconResource(R.drawable.img_select_yes);
                allChip = fragment.getBinding().chipAll;
                allChip.setChecked(true);
                break;
            case R.id.chipComplete:
                Chip completeChip = fragment.getBinding().chipComplete;
                selectedChip.element = completeChip;
                fragment.getFilter().mode = 3;
                fragment.getBinding().chipComplete.setCheckedIconResource(R.drawable.img_select_yes);
                completeChip = fragment.getBinding().chipComplete;
                completeChip.setChecked(true);
                break;
            case R.id.chipDaily:
                Chip dailyChip = fragment.getBinding().chipDaily;
                selectedChip.element = dailyChip;
                fragment.getFilter().mode = 4;
                fragment.getBinding().chipDaily.setCheckedIconResource(R.drawable.img_select_yes);
                dailyChip = fragment.getBinding().chipDaily;
                dailyChip.setChecked(true);
                break;
            case R.id.chipMonthly:
                Chip monthlyChip = fragment.getBinding().chipMonthly;
                selectedChip.element = monthlyChip;
                fragment.getFilter().mode = 6;
                fragment.getBinding().chipMonthly.setCheckedIconResource(R.drawable.img_select_yes);
                monthlyChip = fragment.getBinding().chipMonthly;
                monthlyChip.setChecked(true);
                break;
            case R.id.chipMonthly3:
                Chip threeMonthlyChip = fragment.getBinding().chipMonthly3;
                selectedChip.element = threeMonthlyChip;
                fragment.getFilter().mode = 7;
                fragment.getBinding().chipMonthly3.setCheckedIconResource(R.drawable.img_select_yes);
                threeMonthlyChip = fragment.getBinding().chipMonthly3;
                threeMonthlyChip.setChecked(true);
                break;
            case R.id.chipToday:
                Chip todayChip = fragment.getBinding().chipToday;
                selectedChip.element = todayChip;
                fragment.getFilter().mode = 0;
                fragment.getBinding().chipToday.setCheckedIconResource(R.drawable.img_select_yes);
                todayChip = fragment.getBinding().chipToday;
                todayChip.setChecked(true);
                break;
            case R.id.chipTomorrow:
                Chip tomorrowChip = fragment.getBinding().chipTomorrow;
                selectedChip.element = tomorrowChip;
                fragment.getFilter().mode = 1;
                fragment.getBinding().chipTomorrow.setCheckedIconResource(R.drawable.img_select_yes);
                tomorrowChip = fragment.getBinding().chipTomorrow;
                tomorrowChip.setChecked(true);
                break;
            case R.id.chipWeekly:
                Chip weeklyChip = fragment.getBinding().chipWeekly;
                selectedChip.element = weeklyChip;
                fragment.getFilter().mode = 5;
                fragment.getBinding().chipWeekly.setCheckedIconResource(R.drawable.img_select_yes);
                weeklyChip = fragment.getBinding().chipWeekly;
                weeklyChip.setChecked(true);
                break;
            case R.id.chipYear:
                Chip yearChip = fragment.getBinding().chipYear;
                selectedChip.element = yearChip;
                fragment.getFilter().mode = 8;
                fragment.getBinding().chipYear.setCheckedIconResource(R.drawable.img_select_yes);
                yearChip = fragment.getBinding().chipYear;
                yearChip.setChecked(true);
                break;
        }
        // Posted, so the runnable runs on the UI thread after this callback returns.
        fragment.getBinding().chipGroup.post(new SelectedChipRunnable(fragment, 0, selectedChip));
        Context context = fragment.requireContext();
        AppDatabase database = AppDatabase.Companion.getDatabase(context);
        // Reminders are reloaded on every change, so the mode set above takes effect at once.
        fragment.showReminders(database.daoReminder().getReminderNormal());
    }

    @Override
    public final void d(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.owner;
        oa.b0_2 subscriber = (oa.b0_2) obj;
        // Both conditions must hold before g is read.
        if (messaging.e() && subscriber.h.a() != null) {
            boolean syncing;
            // g is read under the subscriber's own lock. g(0L) is called only when that value is
            // false.
            synchronized (subscriber) {
                syncing = subscriber.g;
            }
            if (!syncing) {
                subscriber.g(0L);
            }
        }
    }

    @Override
    public final void e() {
        int kind = this.kind;
        Object target = this.owner;
        switch (kind) {
            case 0:
                // Worked values: AM 12 gives 0, AM 7 gives 7, PM 12 gives 12, PM 5 gives 17, PM 11
                // gives 23.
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

    @Override
    public final void k() {
        ((dd.r) this.owner).completed();
    }

    @Override
    public final void l(u5.b_2 event) {
        // The owner is passed as the host together with the event.
        AdActivityHost.handleEvent((AdActivityHost) this.owner, event);
    }

}
