package bedtime;

import alarm.util.CountdownTicker;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared state of the bedtime sound countdown. CountdownTicker runs on handler every second and
 * reports (remaining, total) seconds to listener; one listener at a time, the last one set wins.
 */
public final class BedTimeState {
    public static Handler handler;
    public static CountdownTicker ticker;
    public static int remaining;
    public static int total;
    public static Function2<Integer, Integer, Unit> listener;
}
