/*
 * Date-picker callback that moves the reminder being edited to the picked date and keeps its
 * stored time of day. It then copies the new timestamp into the activity's selectedMillis and
 * refreshes the views.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final ActivityAddReminder activity;

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        int defaultValue = ActivityAddReminder.DEFAULT_VALUE;
        ActivityAddReminder reminderActivity = activity;
        Intrinsics.checkNotNullParameter(reminderActivity, "this$0");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(reminderActivity.getReminder().getMilisecond());
        // This three-argument set replaces only the date fields, so hour and minute come from the
        // reminder's existing milliseconds. The month is zero-based, as DatePicker supplies it, so
        // picking March passes 2.
        calendar.set(year, month, dayOfMonth);
        // Milliseconds keep their stored value.
        calendar.set(Calendar.SECOND, 0);

        reminderActivity.getReminder().setMilisecond(calendar.getTimeInMillis());
        reminderActivity.selectedMillis = calendar.getTimeInMillis();
        reminderActivity.refreshViews();
    }

    public ReminderDateSetListener(ActivityAddReminder activity) {
        this.activity = activity;
    }
}
