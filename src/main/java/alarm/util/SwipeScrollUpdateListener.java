/*
 * Drives a row's open animation frame by frame: the background scroll and content show pixel are
 * each computed by Interpolation.interpolate from the animated fraction, their starting value and
 * the row width. SwipeTouchListener creates it on a release past the open threshold, paired with
 * SwipeAnimEndListener, which fixes the final scroll.
 */
package alarm.util;

import alarmclock.alarm.simplealarm.clock.alarmapp.utils.HideContentHolder;
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.SwipeHolder;

import android.animation.ValueAnimator;
import android.view.View;

import anim.Interpolation;

public final class SwipeScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeHolder holder;
    public final int width;
    public final int startScroll;
    public final int startPixel;

    public SwipeScrollUpdateListener(SwipeHolder holder, int width, int startScroll, int startPixel) {
        this.holder = holder;
        this.width = width;
        this.startScroll = startScroll;
        this.startPixel = startPixel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SwipeHolder holder = this.holder;
        float progress = animation.getAnimatedFraction();

        View backgroundView = holder.backgroundView;
        if (backgroundView != null) {
            // Each view is updated only when present, so a holder missing one still animates the
            // other.
            int scrollX = (int) Interpolation.interpolate(1, progress, this.startScroll, this.width);
            backgroundView.scrollTo(scrollX, 0);
        }

        HideContentHolder contentHolder = holder.contentHolder;
        if (contentHolder != null) {
            // The show pixel is interpolated toward width at the same fraction as the
            // background scroll.
            int showPixel =
                (int)Interpolation.interpolate(1, progress, this.startPixel, this.width);
            contentHolder.setShowPixel(showPixel);
        }
    }
}
