/*
 * Flips the timer's vibrate flag on each click and switches the dialog's vibration image to match:
 * on shows switch_on_new and off shows switch_off_new.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Toggles the timer's vibrate setting and updates the switch image. */
public final class VibrateToggleListener implements View.OnClickListener {
    public final Timer timer;
    public final TimerFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.timer, "$timer");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The image is set from the new value rather than read back, so the flag and the image
        // stay in step only if they agreed before the first click.
        if (this.timer.getVibrate()) {
            this.timer.setVibrate(false);
            this.fragment.getBindingDialog().vibrationImage.setImageResource(R.drawable.switch_off_new);
            return;
        }
        this.timer.setVibrate(true);
        this.fragment.getBindingDialog().vibrationImage.setImageResource(R.drawable.switch_on_new);
    }

    public VibrateToggleListener(TimerFragment fragment, Timer timer) {
        this.timer = timer;
        this.fragment = fragment;
    }
}
