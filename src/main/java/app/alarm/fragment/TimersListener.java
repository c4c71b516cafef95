package app.alarm.fragment;

import android.app.Activity;

import java.util.List;

public final class TimersListener extends fc.k implements ec.l_2 {
    public final TimerFragment owner;

    public TimersListener(TimerFragment timerFragment) {
        super(1);
        this.owner = timerFragment;
    }

    @Override
    public final Object invoke(Object o) {
        List list2 = (List) o;
        fc.j.e(list2, "timers");
        TimerFragment timerFragment = this.owner;
        Activity activity = timerFragment.getActivity();
        if (activity != null) {
            // The adapter and views are touched only on the UI thread; with no attached activity
            // the list is dropped.
            activity.runOnUiThread(new SwitchRunnable(list2, 0, timerFragment));
        }
        return vb.i.a;
    }
}
