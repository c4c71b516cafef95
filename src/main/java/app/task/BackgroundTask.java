package app.task;

import alarmclock.alarm.simplealarm.clock.alarmapp.MyApp;
import alarmclock.alarm.simplealarm.clock.alarmapp.RunningTimersAction;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.fragment.ClockFragment;

import alarm.util.AlarmUtil;

/**
 * Dispatches on kind, and target must match the cast of that branch: 0 MyApp, 1 ClockFragment,
 * else run throws ClassCastException. Any other kind does nothing.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes the running-timers action to the app's timer repository, as MyApp does after a timer
     * starts.
     */
    private static void startRunningTimers(BackgroundTask task) {
        MyApp app = (MyApp) task.target;
        Intrinsics.checkNotNullParameter(app, "this$0");
        AlarmUtil.getReminderRepository(app).getTimers(new RunningTimersAction(app));
    }

    private static void refreshAdapter(BackgroundTask task) {
        ClockFragment owner = (ClockFragment) task.target;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        RecyclerView.Adapter adapter = owner.adapter;
        // With no adapter bound, the refresh is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                startRunningTimers(this);
                break;
            case 1:
                refreshAdapter(this);
                break;
        }
    }
}
