/*
 * Click listener for the add-alarm screen. Mode 0 flips the alarm's vibrate flag and swaps the
 * switch icon to match. Any other mode toggles the value 1 in the screen's selectedDays collection
 * and then redraws the days.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class VibrateToggleListener implements View.OnClickListener {
    public final int mode;
    public final ActivityAddAlarm alarm;

    public VibrateToggleListener(ActivityAddAlarm alarm, int mode) {
        this.mode = mode;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(View view) {
        ActivityAddAlarm activity = alarm;
        switch (mode) {
            case 0: {
                int defaultMode = ActivityAddAlarm.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The flag and the icon change together, so the icon always shows the new state.
                if (activity.getAlarm().getVibrate()) {
                    activity.getAlarm().setVibrate(false);
                    activity.getBinding().imgVibrate.setImageResource(R.drawable.switch_off_new);
                } else {
                    activity.getBinding().imgVibrate.setImageResource(R.drawable.switch_on_new);
                    activity.getAlarm().setVibrate(true);
                }
                break;
            }
            default: {
                int defaultMode = ActivityAddAlarm.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The cast selects remove(Object), which removes the value 1 rather than the
                // element at index 1. For example, a list [1, 3] becomes [3], not [1].
                if (activity.selectedDays.contains(1)) {
                    activity.selectedDays.remove((Object) 1);
                } else {
                    activity.selectedDays.add(1);
                }

                // The redraw follows both add and remove, so the day views match the updated
                // collection.
                activity.refreshDays();
                break;
            }
        }
    }
}
