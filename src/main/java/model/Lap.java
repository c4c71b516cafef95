package model;

/**
 * One stopwatch lap: its number, the time of the lap itself and the stopwatch total when it was
 * taken, both in ms.
 */
public final class Lap {
    public final int order;
    public final long lapTime;
    public final long totalTime;

    public Lap(int order, long lapTime, long totalTime) {
        this.order = order;
        this.lapTime = lapTime;
        this.totalTime = totalTime;
    }
}
