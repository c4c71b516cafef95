/*
 * Kotlin one-argument callback. When invoked, it serializes the activity's current timer with
 * TimerConverter, stores the result in the repository's preferences under "TIMER_LAST_CONFIG", and
 * dismisses the sheet.
 */
package app.listeners;

import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import converter.TimerConverter;
import repository.ReminderRepository;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveTimerConfigAction extends Lambda implements Function1 {

    public final MainActivityNew activity;
    public final BottomSheetDialog sheet;

    @Override
    public final Object invoke(Object o) {
        ((Number) o).longValue();
        MainActivityNew mainActivity = activity;
        ReminderRepository repository = AlarmUtil.getReminderRepository(mainActivity);
        Timer timer = mainActivity.timer;
        Intrinsics.checkNotNull(timer);
        String config = TimerConverter.INSTANCE.serialize(timer);
        // apply queues the preference write without blocking, so the sheet is dismissed without
        // waiting for the write to reach disk.
        repository.prefs.edit().putString("TIMER_LAST_CONFIG", config).apply();
        sheet.dismiss();
        return Unit.INSTANCE;
    }

    public SaveTimerConfigAction(MainActivityNew activity, BottomSheetDialog sheet) {
        // super(1) declares the lambda's arity as one argument, matching Function1.
        super(1);
        this.activity = activity;
        this.sheet = sheet;
    }
}
