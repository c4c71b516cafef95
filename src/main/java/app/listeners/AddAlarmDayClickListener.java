/*
 * Click handler for the add-alarm screen: kind 0 closes the activity, and any other kind toggles
 * day value 2 in its selectedDays collection and redraws the day labels.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddAlarmDayClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value takes the day-toggle branch.
     */
    public final int kind;
    public final ActivityAddAlarm activity;

    public AddAlarmDayClickListener(ActivityAddAlarm activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            default:
                ActivityAddAlarm context = this.activity;

                int moduleId = ActivityAddAlarm.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(context, "this$0");

                // Example: with selectedDays holding 2 and 5, a click leaves only 5; a second
                // click adds 2 back.
                int selectedDay = 2;
                // Present means remove and absent means add, so repeated clicks alternate.
                // refreshDays must follow so the labels match the set.
                if (context.selectedDays.contains(Integer.valueOf(selectedDay))) {
                    context.selectedDays.remove(Integer.valueOf(selectedDay));
                } else {
                    context.selectedDays.add(Integer.valueOf(selectedDay));
                }

                context.refreshDays();
                return;

            case 0:
                ActivityAddAlarm dialogContext = this.activity;

                int defaultMenuId = ActivityAddAlarm.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialogContext, "this$0");
                // This branch only finishes the screen; nothing about the alarm is stored here.
                dialogContext.finish();
                return;
        }
    }
}
