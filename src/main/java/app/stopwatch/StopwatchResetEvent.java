package app.stopwatch;

/**
 * EventBus event posted when the stopwatch is stopped; StopwatchService then removes its
 * notification and stops.
 */
public final class StopwatchResetEvent {
    public static final StopwatchResetEvent instance = new StopwatchResetEvent();
}
