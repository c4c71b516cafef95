/*
 * Holds one process-wide stopwatch in static fields. toggle either starts a fixed-rate
 * StopwatchTask that counts 8 ms ticks or pauses it. lap records splits, and reset clears
 * everything. StopwatchTask advances ticks, segmentTicks and lapTicks while state is RUNNING and
 * reports times to listeners. setState and a pause push the state and a final forced time to every
 * listener.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArraySet;

import model.Lap;

public final class StopwatchController {
    public static final CopyOnWriteArraySet<UpdateListener> listeners = new CopyOnWriteArraySet<>();
    public static final ArrayList<Lap> laps = new ArrayList<>();
    /**
     * Uptime taken when a run starts with resetBaseTime, and used only to compute the time
     * reported on pause.
     */
    public static long baseTime;
    public static StopwatchState state = StopwatchState.STOPPED;
    /**
     * Ticks counted since the current run began. A pause sets it back to 0.
     */
    public static int segmentTicks;
    public static long reportedMillis;
    public static int lapTicks;
    public static Timer timer = new Timer();
    public static int ticks;
    public static int lapNumber = 1;

    public enum StopwatchState {
        RUNNING,
        PAUSED,
        STOPPED;

        StopwatchState() {
        }
    }

    public interface UpdateListener {
        void onStateChanged(StopwatchState stopwatchState);

        void onTick(long totalMillis, long lapMillis, boolean forced);
    }

    public static void toggle(boolean resetBaseTime) {
        if (state != StopwatchState.RUNNING) {
            setState(StopwatchState.RUNNING);
            // One tick every 8 ms
            Timer newTimer = new Timer();
            // The new timer is scheduled before the old one is cancelled, so timer always refers
            // to a live timer after the swap.
            newTimer.scheduleAtFixedRate(new StopwatchTask(), 0, 8);
            timer.cancel();
            timer = newTimer;
            if (resetBaseTime) {
                baseTime = SystemClock.uptimeMillis();
                return;
            }
            return;
        }
        setState(StopwatchState.PAUSED);
        // Time before this run comes from ticks, and time during this run comes from real uptime.
        // With ticks=150, segmentTicks=100 and 805 ms since baseTime, the result is 50*8+805 =
        // 1205 ms.
        long totalMillis = ((((long) ticks) - ((long) segmentTicks)) * 8) + (SystemClock.uptimeMillis() - baseTime);
        timer.cancel();
        segmentTicks = 0;
        ticks--;
        Iterator<UpdateListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onTick(totalMillis, -1, true);
        }
    }

    public static void addListener(UpdateListener updateListener) {
        Intrinsics.checkNotNullParameter(updateListener, "updateListener");
        listeners.add(updateListener);
        // A new listener immediately gets the current totals and state. The forced flag is true
        // unless the stopwatch is STOPPED.
        updateListener.onTick(((long) ticks) * 8, ((long) lapTicks) * 8, state != StopwatchState.STOPPED);
        updateListener.onStateChanged(state);
    }

    public static void lap() {
        // The newest lap goes to index 0. With lapTicks=125 and ticks=400, the lap stores 1000 ms
        // for the lap and 3200 ms in total.
        laps.add(0, new Lap(lapNumber, ((long) lapTicks) * 8, ((long) ticks) * 8));
        lapNumber++;
        lapTicks = 0;
    }

    public static void reset() {
        timer.cancel();
        setState(StopwatchState.STOPPED);
        segmentTicks = 0;
        ticks = 0;
        lapNumber = 1;
        lapTicks = 0;
        reportedMillis = 0;
        laps.clear();
    }

    public static void setState(StopwatchState stopwatchState) {
        state = stopwatchState;
        Iterator<UpdateListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onStateChanged(stopwatchState);
        }
    }
}
