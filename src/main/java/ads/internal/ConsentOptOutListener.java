package ads.internal;

import app.ads.a1_2;
import app.ads.d1_2;

import java.util.HashMap;

/**
 * Passes the "content_url_opted_out" value of the received map on as a boolean.
 */
public final class ConsentOptOutListener implements y60 {

  public final a1_2 applyFlags;

  public ConsentOptOutListener(d1_2 applyFlags) {
    this.applyFlags = applyFlags;
  }

  @Override
  public final void a(HashMap queryParameterKey) {
    // A missing key, or any value other than a case-insensitive "true", yields false. A non-String
    // value throws ClassCastException.
    boolean contentUrlOptedOut =
        Boolean.parseBoolean((String) queryParameterKey.get("content_url_opted_out"));
    applyFlags.B(contentUrlOptedOut);
  }
}
