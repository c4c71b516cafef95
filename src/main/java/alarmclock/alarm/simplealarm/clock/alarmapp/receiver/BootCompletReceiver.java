/*
 * Rebuilds scheduled alarms, reminders and bedtime from stored data whenever it gets a broadcast
 * other than TIME_SET or TIMEZONE_CHANGED, which it ignores. Enabled alarms get a fresh next
 * trigger built from their hour, minute and days; it is saved, then armed. Reminders still ahead
 * of now are armed at their stored time. An enabled bedtime is moved to its next upcoming
 * occurrence and armed. The pass reads what AlarmReceiver and SnoozReceiver stored, including the
 * snooze flag and snooze time.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.receiver;

import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import alarm.util.AlarmHelper;
import alarm.util.AlarmScheduler;
import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;

public final class BootCompletReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // TIME_SET and TIMEZONE_CHANGED fall through both checks and do nothing; every other
            // action runs the rescheduling pass.
            if (!"android.intent.action.TIME_SET".equals(action)) {
                if (!"android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
                    // An exception on one alarm or reminder is logged and that record is skipped;
                    // any other exception is logged and ends the pass.
                    try {
                        AppDatabase.Companion companion = AppDatabase.Companion;
                        Context applicationContext = context.getApplicationContext();
                        // Disabled alarms are skipped; only enabled ones get a new time and are
                        // armed again.
                        for (ModelAlarm modelAlarm : companion.getDatabase(applicationContext).daoQuery().getAlarmAllNormal()) {
                            try {
                            if (modelAlarm.isEnabled()) {
                                long milisecond = modelAlarm.getMilisecond();
                                ArrayList days = modelAlarm.getDays();
                                // The hour and minute come from the stored time formatted in the
                                // default time zone, so a stored 06:45 gives 6 and 45.
                                // computeNextTrigger builds the next time from these values and
                                // the days list.
                                String hourText = new SimpleDateFormat("HH").format(new Date(milisecond));
                                long hour = Long.parseLong(hourText);
                                String minuteText = new SimpleDateFormat("mm").format(new Date(milisecond));
                                modelAlarm.setMilisecond(AlarmUtil.computeNextTrigger(context, days, hour, Long.parseLong(minuteText)));
                                applicationContext = context.getApplicationContext();
                                // The row is saved with the regular next time before the snooze
                                // swap below, so the database keeps that time in milisecond and
                                // only the scheduled alarm uses the snooze time.
                                companion.getDatabase(applicationContext).daoQuery().updateAlarm(modelAlarm);
                                // A snoozed alarm rings again at its snooze time, as SnoozReceiver set it.
                                if (modelAlarm.isSnooze()) {
                                    modelAlarm.setMilisecond(modelAlarm.getMilisecondSnooze());
                                }
                                AlarmUtil.scheduleAlarm(context, modelAlarm);
                            }
                            } catch (Exception e) {
                                Log.e("BootCompletReceiver", "Could not reschedule alarm", e);
                            }
                        }
                        for (ModelReminderMain.ModelReminder modelReminder : AppDatabase.Companion.getDatabase(context).daoReminder().getReminderNotComplete(System.currentTimeMillis())) {
                            try {
                            // Of the reminders the query returns, only those whose time is still
                            // ahead of now are scheduled; past ones are left as stored.
                            if (System.currentTimeMillis() < modelReminder.getMilisecond()) {
                                AlarmScheduler.scheduleReminder(context, modelReminder);
                            }
                            } catch (Exception e) {
                                Log.e("BootCompletReceiver", "Could not reschedule reminder", e);
                            }
                        }
                        if (PrefsHelper.getBooleanPref(context, "BedTime_Status", false)) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long bedTimeMillis = PrefsHelper.getBedTimeMillis(context, currentTimeMillis);
                            Calendar now = Calendar.getInstance();
                            now.setTimeInMillis(currentTimeMillis);
                            Calendar bedTime = Calendar.getInstance();
                            bedTime.setTimeInMillis(bedTimeMillis);
                            // Put the stored bedtime on today's date, or tomorrow if it has already passed.
                            bedTime.set(Calendar.YEAR, now.get(Calendar.YEAR));
                            bedTime.set(Calendar.MONTH, now.get(Calendar.MONTH));
                            bedTime.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
                            if (currentTimeMillis >= bedTime.getTimeInMillis()) {
                                bedTime.add(Calendar.DAY_OF_YEAR, 1);
                            }
                            // The adjusted time is saved first because scheduleBedtimeAlarm takes
                            // only the context, the same order AlarmReceiver uses.
                            PrefsHelper.setBedTimeMillis(context, bedTime.getTimeInMillis());
                            AlarmHelper.scheduleBedtimeAlarm(context);
                        }
                    } catch (Exception e) {
                        Log.e("BootCompletReceiver", "Rescheduling after broadcast failed", e);
                    }
                }
            }
        }
    }
}
