/*
 * Runs after the reminder repository saves a timer. It serializes the timer with TimerConverter
 * and stores the text under TIMER_LAST_CONFIG in the repository's preferences. It then reloads the
 * fragment's timer list and dismisses the sheet. Kotlin calls it as a one-argument function.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;

import androidx.fragment.app.FragmentActivity;

import converter.TimerConverter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Stores the saved timer as the last used configuration, reloads the list and closes the dialog. */
public final class TimerSavedCallback extends Lambda implements Function1 {
    public final TimerFragment fragment;
    public final Timer timer;
    public final BottomSheetDialog dialog;

    @Override
    public final Object invoke(Object id) {
        ((Number) id).longValue();
        TimerFragment fragment = this.fragment;
        // requireActivity throws if the fragment is no longer attached when the save completes.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String json = TimerConverter.INSTANCE.serialize(timer);
        AlarmUtil.getReminderRepository(activity).prefs.edit().putString("TIMER_LAST_CONFIG", json).apply();
        // The list is reloaded only after the preference write has been queued, and the sheet
        // closes last.
        TimerFragment.reloadTimers(fragment);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public TimerSavedCallback(TimerFragment fragment, Timer timer, BottomSheetDialog dialog) {
        super(1);
        this.fragment = fragment;
        this.timer = timer;
        this.dialog = dialog;
    }
}
