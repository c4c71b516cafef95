/*
 * Animates a row toward closed: each frame scales the starting background scroll and content show
 * pixel by one minus the animated fraction, so both reach 0 as the fraction reaches 1.
 */
package alarm.util;

import alarmclock.alarm.simplealarm.clock.alarmapp.utils.HideContentHolder;
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.SwipeHolder;

import android.animation.ValueAnimator;
import android.view.View;

public final class SwipeAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeHolder holder;
    public final int startOffset;
    public final int startShowPixel;

    public SwipeAnimUpdateListener(SwipeHolder holder, int startOffset, int startShowPixel) {
        this.holder = holder;
        this.startOffset = startOffset;
        this.startShowPixel = startShowPixel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SwipeHolder holder = this.holder;
        float progress = animation.getAnimatedFraction();
        // E.g. startOffset 240 at fraction 0.25 gives reverse 0.75 and scroll 180; the int cast
        // truncates toward zero.
        float reverse = (float)(1 - progress);

        View backgroundView = holder.backgroundView;
        if (backgroundView != null) {
            backgroundView.scrollTo((int)(((float)startOffset) * reverse), 0);
        }

        HideContentHolder contentHolder = holder.contentHolder;
        if (contentHolder != null) {
            contentHolder.setShowPixel((int)(((float)startShowPixel) * reverse));
        }
    }
}
