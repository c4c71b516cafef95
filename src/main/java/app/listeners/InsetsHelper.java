/*
 * Static wrappers for two window calls: one sets insets of the given types on a
 * WindowInsets.Builder, the other turns off only the light-status-bar appearance.
 */
package app.listeners;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class InsetsHelper {

    public static void setBuilderInsets(WindowInsets.Builder builder, int types, Insets modifiedInsets) {
        builder.setInsets(types, modifiedInsets);
    }

    public static void clearLightStatusBarAppearance(WindowInsetsController controller) {
        // A value of 0 under that mask clears just this flag and leaves the other appearance flags
        // as they are.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
