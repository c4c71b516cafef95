/*
 * Declares the callback a wheel picker uses to report scroll-state changes as one of three codes,
 * 0 idle, 1 touch scroll, 2 fling, also repeated on the Companion holder.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews;

public interface OnScrollListener {
    int SCROLL_STATE_FLING = 2;
    int SCROLL_STATE_IDLE = 0;
    int SCROLL_STATE_TOUCH_SCROLL = 1;
    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {
        public static final int SCROLL_STATE_FLING = 2;
        public static final int SCROLL_STATE_IDLE = 0;
        public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    void onScrollStateChange(WheelPicker wheelPicker, int state);
}
