/*
 * Runs on the Timer thread once per 8 ms tick. While the controller is RUNNING, it reports times
 * to listeners and then advances the three shared tick counters.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils;

import java.util.Iterator;
import java.util.TimerTask;

public final class StopwatchTask extends TimerTask {
    @Override
    public final void run() {
        if (StopwatchController.state == StopwatchController.StopwatchState.RUNNING) {
            // Listeners are notified every 10 ticks
            if (StopwatchController.ticks % 10 == 0) {
                Iterator<StopwatchController.UpdateListener> it = StopwatchController.listeners.iterator();
                while (it.hasNext()) {
                    StopwatchController.UpdateListener next = it.next();
                    StopwatchController.reportedMillis = ((long) StopwatchController.ticks) * 8;
                    next.onTick(((long) StopwatchController.ticks) * 8, ((long) StopwatchController.lapTicks) * 8, false);
                }
            }
            // The counters rise after the report, so each report shows the count from before the
            // current tick.
            StopwatchController.ticks++;
            StopwatchController.segmentTicks++;
            StopwatchController.lapTicks++;
        }
    }
}
