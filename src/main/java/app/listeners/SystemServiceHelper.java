/*
 * Static one-line wrappers that forward to Context.startForegroundService, Canvas.clipOutRect and
 * StrictMode.ThreadPolicy.Builder.detectUnbufferedIo, so callers reach these platform calls
 * through one class.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;

public final class SystemServiceHelper {
    public static void startForegroundService(final Context context, final Intent intent) {
        context.startForegroundService(intent);
    }

    public static void clipOutRect(final Canvas canvas, final RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void enableUnbufferedIoDetection(final StrictMode.ThreadPolicy.Builder builder) {
        // The builder's return value is dropped, and the builder passed in is the one that
        // changes.
        builder.detectUnbufferedIo();
    }
}
