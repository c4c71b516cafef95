/*
 * Immutable span of a source with start and end, stored as given without ordering checks.
 */
package ads.internal;

public final class TimeSpan {
    public final SpanSource source;
    public final long start;
    public final long end;

    public TimeSpan(SpanSource source, long start, long end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }
}
