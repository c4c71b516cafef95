package alarm.util;

import android.os.Handler;

import bedtime.BedTimeState;

import kotlin.jvm.functions.Function2;

/**
 * Reports remaining and total to the listener, then decrements remaining. It reposts every 1000 ms
 * while handler is non-null and does not stop at zero.
 */
public final class CountdownTicker implements Runnable {
    @Override
    public final void run() {
        int hours = BedTimeState.remaining;
        int minutes = BedTimeState.total;
        Function2 function2 = BedTimeState.listener;
        if (function2 != null) {
            function2.invoke(hours, minutes);
        }
        BedTimeState.remaining--;
        Handler handler = BedTimeState.handler;
        if (handler != null) {
            handler.postDelayed(this, 1000L);
        }
    }
}
