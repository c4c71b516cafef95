/*
 * Binder interface reporting completion, or an error with a message string.
 */
package ads.internal;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
    void onComplete();

    void onError(String str);
}
