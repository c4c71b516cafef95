/*
 * A RelativeLayout that clips its own drawing to a strip at its right edge whose width is
 * showPixel. Calling setShowPixel changes the strip width and redraws it.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HideContentHolder extends RelativeLayout {
    public int showPixel;

    public HideContentHolder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // ViewGroups skip onDraw by default, and this call turns it back on so the clip runs.
        setWillNotDraw(false);
    }

    public final int getShowPixel() {
        return this.showPixel;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Context context = getContext();
        // The language preference is read on every draw. A missing value counts as non-Arabic.
        boolean isArabic = Intrinsics.areEqual(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("LANGUAGE_SELECT", ""), "ar");
        // Only the rightmost showPixel pixels are drawn
        canvas.clipRect(getWidth() - this.showPixel, 0, isArabic ? getWidth() + this.showPixel : getWidth(), getHeight());
        super.onDraw(canvas);
    }

    public final void setShowPixel(int pixels) {
        int width;
        // Values above the current width are capped to it. Smaller values, including negative
        // ones, are kept as given.
        if (pixels > getWidth()) {
            width = getWidth();
        } else {
            width = pixels;
        }
        this.showPixel = width;
        invalidate();
    }
}
