/*
 * Finishes a row's swipe animation: on end it scrolls the background to restScroll and clears the
 * holder's animating flag, which SwipeTouchListener checks to swallow touches; start, repeat and
 * cancel do nothing.
 */
package alarm.util;

import alarmclock.alarm.simplealarm.clock.alarmapp.utils.SwipeHolder;

import android.animation.Animator;
import android.view.View;

public final class SwipeAnimEndListener implements Animator.AnimatorListener {
    public final SwipeHolder holder;
    public final int restScroll;

    public SwipeAnimEndListener(SwipeHolder holder, int restScroll) {
        this.holder = holder;
        this.restScroll = restScroll;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SwipeHolder holder = this.holder;
        View backgroundView = holder.backgroundView;
        if (backgroundView != null) {
            // SwipeTouchListener passes the content width here, so an opened row rests exactly at
            // full width.
            backgroundView.scrollTo(this.restScroll, 0);
        }
        holder.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
