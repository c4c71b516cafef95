/*
 * Turns on the light-status-bar appearance for a window;
 * InsetsHelper.clearLightStatusBarAppearance turns it off again.
 */
package app.listeners;

import android.view.WindowInsetsController;

public final class StatusBarAppearanceHelper {

    public static void setLightStatusBarAppearance(WindowInsetsController ctrl) {
        // Passing the flag as both value and mask sets only that flag.
        ctrl.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }
}
