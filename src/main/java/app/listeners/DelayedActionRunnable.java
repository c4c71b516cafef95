/*
 * Runs a delayed step on the main activity: action 0 clears the F_TIME_APP_OPEN preference, and
 * every other action resets backPressedOnce so a later back press starts over.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarm.util.PrefsHelper;

public final class DelayedActionRunnable implements Runnable {
    public final MainActivityNew activity;
    public final int actionId;
    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                PrefsHelper.setBooleanPref(activity, "F_TIME_APP_OPEN", false);
                return;
            }
        }
        activity.backPressedOnce = false;
    }

    public DelayedActionRunnable(MainActivityNew activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
