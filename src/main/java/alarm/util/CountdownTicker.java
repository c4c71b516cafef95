/*
 * Ticks a countdown once a second: each run passes BedTimeState's remaining and total to the
 * listener, then decrements remaining and reposts itself after 1000 ms while a handler is set.
 */
package alarm.util;

import android.os.Handler;

import bedtime.BedTimeState;

import kotlin.jvm.functions.Function2;

public final class CountdownTicker implements Runnable {
    @Override
    public final void run() {
        int remaining = BedTimeState.remaining;
        int total = BedTimeState.total;
        Function2 listener = BedTimeState.listener;
        if (listener != null) {
            listener.invoke(remaining, total);
        }
        BedTimeState.remaining--;
        Handler handler = BedTimeState.handler;
        if (handler != null) {
            handler.postDelayed(this, 1000L);
        }
    }
}
