/*
 * Asks the KeyguardManager to dismiss the lock screen for the given activity, passing no callback.
 */
package app.listeners;

import android.app.Activity;
import android.app.KeyguardManager;

public final class KeyguardHelper {
    public static void dismissKeyguard(KeyguardManager manager, Activity activity) {
        manager.requestDismissKeyguard(activity, null);
    }
}
