/*
 * Callback that receives an event name together with its Bundle payload.
 */
package ads.internal;

import android.os.Bundle;

public interface BundleEventListener {
    void onEvent(Bundle bundle, String eventName);
}
