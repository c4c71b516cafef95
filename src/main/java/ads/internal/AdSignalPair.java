package ads.internal;

import com.google.android.gms.internal.ads.zzbvb;

/** Pair of {@link zzbvb} and {@link j81} */
public final class AdSignalPair {
  public final zzbvb signal;
  public final j81 request;

  /**
   * Stores both references as given; neither is checked for null.
   */
  public AdSignalPair(zzbvb signal, j81 request) {
    this.signal = signal;
    this.request = request;
  }
}
