package ads.internal;

import android.util.SparseArray;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

/**
 * Wraps a {@link q0_2} and resets the {@link a6_2} of every track before delegating a seek.
 */
public final class ExtractorWrapper implements q0_2 {

  public final q0_2 extractor;
  public final y5_2 chunkReader;

  /** Set once {@link #j(s0_2)} has been called. */
  public c6_2 tracksState;

  public ExtractorWrapper(q0_2 extractor, v5_2 chunkReader) {
    this.extractor = extractor;
    this.chunkReader = chunkReader;
  }

  /** Returns the wrapped extractor. */
  @Override
  public q0_2 c() {
    return extractor;
  }

    @Override
    public List h() {
        lh1 unusedList = nh1.t;
        // Returns oi1.w without consulting the wrapped extractor.
        return oi1.w;
    }

    @Override
  public boolean k(r0_2 input) throws EOFException {
    return extractor.k(input);
  }

  /**
   * Wraps the output in a new {@link c6_2} and delegates initialisation to the wrapped extractor.
   */
  @Override
  public void j(s0_2 output) {
    // The wrapped extractor receives this c6_2 instead of output, and f() reads the same instance.
    tracksState = new c6_2(output, chunkReader);
    extractor.j(tracksState);
  }

  /** Calls {@link a6_2#b()} for each track if possible before delegating seeking to the wrapped extractor. */
  @Override
  public void f(long position, long timeUs) {
    // Before j() has run there is nothing to reset and only the wrapped seek happens. Tracks whose
    // g is null are skipped.
    if (tracksState != null) {
      for (int i = 0; i < ((SparseArray) tracksState.u).size(); i++) {
        a6_2 trackBundle = ((e6_2) ((SparseArray) tracksState.u).valueAt(i)).g;
        if (trackBundle != null) {
          trackBundle.b();
        }
      }
    }
    extractor.f(position, timeUs);
  }

  @Override
  public int i(r0_2 input, d1_2 seekPosition) throws IOException {
    return extractor.i(input, seekPosition);
  }

  @Override
  public void g() {
    extractor.g();
  }
}
