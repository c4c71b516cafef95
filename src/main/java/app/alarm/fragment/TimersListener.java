/*
 * Receives each new timer list and hands it to the UI thread as a kind-0 SwitchRunnable, which
 * updates the owning fragment's empty-state text and adapter.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimersListener extends Lambda<Unit> implements Function1<List<? extends Timer>, Unit> {
    public final TimerFragment owner;

    public TimersListener(TimerFragment timerFragment) {
        super(1);
        this.owner = timerFragment;
    }

    @Override
    public final Unit invoke(List<? extends Timer> o) {
        List timers = o;
        Intrinsics.checkNotNullParameter(timers, "timers");
        TimerFragment timerFragment = this.owner;
        Activity activity = timerFragment.getActivity();
        // Without an activity the fragment is detached and the list is dropped; runOnUiThread runs
        // at once when already on the UI thread.
        if (activity != null) {
            activity.runOnUiThread(new SwitchRunnable(timers, 0, timerFragment));
        }
        return Unit.INSTANCE;
    }
}
