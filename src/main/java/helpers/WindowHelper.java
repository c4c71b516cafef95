package helpers;

import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a full-screen window draw into the display cutout area (API 28 and above).
 */
public final class WindowHelper {
    public static void configure(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
