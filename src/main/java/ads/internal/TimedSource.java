/*
 * Immutable pairing of a source item with start and end times, named in microseconds.
 */
package ads.internal;

public final class TimedSource {
  public final SourceItem source;
  public final long startUs;
  public final long endUs;
  public TimedSource(SourceItem source, long startUs, long endUs) {
    this.source = source;
    this.startUs = startUs;
    this.endUs = endUs;
  }
}
