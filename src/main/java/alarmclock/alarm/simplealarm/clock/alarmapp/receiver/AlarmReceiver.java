/*
 * Runs when an alarm, reminder or bedtime fires. It moves the fired item to its next occurrence,
 * stores that, and then starts the matching service with a "status" extra of true so it rings. The
 * extras decide the kind: ALARM_ID is checked first, then REMINDER_ID, and with neither the
 * broadcast counts as bedtime only if the BedTime_Status preference is on. Alarms are read and
 * written through AppDatabase's daoQuery, reminders through daoReminder, and bedtime through
 * PrefsHelper and the static BedTimeState counters. Each branch stores and schedules before
 * starting its service and catches exceptions from that start, so the new time is kept even if
 * starting the service throws.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.receiver;

import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.AlarmService;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.BedTimeService;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.ReminderService;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import bedtime.BedTimeState;

import app.listeners.NotificationChannelHelper;
import app.listeners.SystemServiceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import alarm.util.AlarmHelper;
import alarm.util.AlarmScheduler;
import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Intent serviceIntent;
            // ALARM_ID is tested before REMINDER_ID, so an intent with both extras is treated as
            // an alarm.
            if (intent.hasExtra("ALARM_ID")) {
                int alarmId = intent.getIntExtra("ALARM_ID", -1);
                AppDatabase.Companion companion = AppDatabase.Companion;
                Context applicationContext = context.getApplicationContext();
                List alarms = companion.getDatabase(applicationContext).daoQuery().getAlarmSingle(alarmId);
                // When no row has this id, nothing is stored, scheduled or rung.
                if (!alarms.isEmpty()) {
                    ModelAlarm modelAlarm = (ModelAlarm) alarms.get(0);
                    ArrayList days = modelAlarm.getDays();
                    int today;
                    Calendar next;
                    int nextAlarmDay;
                    long milisecond;
                    String timeText;
                    // A non-empty days list marks a repeating alarm, which moves to its next
                    // listed weekday and is scheduled. An empty list marks a one-shot alarm, which
                    // is turned off instead.
                    if (!days.isEmpty()) {
                        // Days of the week run from Sunday 1 to Saturday 7.
                        today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                        next = Calendar.getInstance();
                        nextAlarmDay = AlarmUtil.nextAlarmDay(context, days);
                        // Worked example: if today is Friday (6) and the next day is Monday (2),
                        // the else branch gives 7 - 6 + 2 = 3 days ahead. If nextAlarmDay equals
                        // today, the else branch gives 7, the same weekday a week later. Adding to
                        // DAY_OF_WEEK moves the date by that many days.
                        if (today < nextAlarmDay) {
                            next.add(Calendar.DAY_OF_WEEK, nextAlarmDay - today);
                        } else {
                            next.add(Calendar.DAY_OF_WEEK, (7 - today) + nextAlarmDay);
                        }
                        // The repeat keeps the alarm's own hour and minute with seconds at zero, so
                        // a firing after a snooze or a late delivery does not shift its time.
                        Calendar stored = Calendar.getInstance();
                        stored.setTimeInMillis(modelAlarm.getMilisecond());
                        next.set(Calendar.HOUR_OF_DAY, stored.get(Calendar.HOUR_OF_DAY));
                        next.set(Calendar.MINUTE, stored.get(Calendar.MINUTE));
                        next.set(Calendar.SECOND, 0);
                        modelAlarm.setMilisecond(next.getTimeInMillis());
                        modelAlarm.setEnabled(true);
                        AlarmUtil.scheduleAlarm(context, modelAlarm);
                    } else {
                        // The one-shot alarm is not scheduled again. Its stored time is replaced
                        // by what computeNextTrigger returns for its hour and minute, which come
                        // from formatting the stored time in the default time zone: 07:30 gives
                        // hour 7 and minute 30.
                        modelAlarm.setEnabled(false);
                        milisecond = modelAlarm.getMilisecond();
                        days = modelAlarm.getDays();
                        timeText = new SimpleDateFormat("HH").format(new Date(milisecond));
                        long hour = Long.parseLong(timeText);
                        timeText = new SimpleDateFormat("mm").format(new Date(milisecond));
                        modelAlarm.setMilisecond(AlarmUtil.computeNextTrigger(context, days, hour, Long.parseLong(timeText)));
                    }
                    // Clearing the snooze flag matters because BootCompletReceiver schedules a
                    // flagged alarm at its milisecondSnooze instead of its regular time.
                    modelAlarm.setSnooze(false);
                    applicationContext = context.getApplicationContext();
                    // The row is written before the alarmsSend broadcast with its id goes out, so
                    // anything that reloads it on that broadcast sees the new time and flags.
                    companion.getDatabase(applicationContext).daoQuery().updateAlarm(modelAlarm);
                    context.sendBroadcast(new Intent("alarmsSend").putExtra("id", modelAlarm.getId()));
                    // Starting the ringing service comes last, and any exception from it is caught
                    // and dropped, so the row written and the alarm scheduled above stay in place.
                    try {
                        serviceIntent = new Intent(context, AlarmService.class);
                        serviceIntent.putExtra("ALARM_ID", modelAlarm.getId());
                        // A status of true starts the ringing; AlarmDismassReceiver and
                        // SnoozReceiver send this same service false.
                        serviceIntent.putExtra("status", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            SystemServiceHelper.startForegroundService(context, serviceIntent);
                        } else {
                            context.startService(serviceIntent);
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (intent.hasExtra("REMINDER_ID")) {
                int reminderId = intent.getIntExtra("REMINDER_ID", -1);
                if (context != null) {
                    ModelReminderMain.ModelReminder reminder = AppDatabase.Companion.getDatabase(context.getApplicationContext()).daoReminder().getReminder(reminderId);
                    Calendar reminderTime = Calendar.getInstance();
                    reminderTime.setTimeInMillis(reminder.getMilisecond());
                    // The next time starts from today's date at the reminder's hour and minute,
                    // with seconds set to zero.
                    int hour = reminderTime.get(Calendar.HOUR_OF_DAY);
                    int minute = reminderTime.get(Calendar.MINUTE);
                    Calendar next = Calendar.getInstance();
                    next.set(Calendar.HOUR_OF_DAY, hour);
                    next.set(Calendar.MINUTE, minute);
                    next.set(Calendar.SECOND, 0);
                    String repeatMode = reminder.getRepeatMode();
                    // This is a string switch on hashCode, and each case checks equals because
                    // different strings can share a hash. A daily reminder at 08:15 gives tomorrow
                    // at 08:15, and every3Month fired on 10 Jan gives 10 Apr.
                    switch (repeatMode.hashCode()) {
                        case -791707519:
                            if (repeatMode.equals("weekly")) {
                                next.add(Calendar.DAY_OF_YEAR, 7);
                                break;
                            }
                            break;
                        case -734561654:
                            if (repeatMode.equals("yearly")) {
                                next.add(Calendar.YEAR, 1);
                                break;
                            }
                            break;
                        case 95346201:
                            if (repeatMode.equals("daily")) {
                                next.add(Calendar.DAY_OF_YEAR, 1);
                                break;
                            }
                            break;
                        case 104712844:
                            // For "never", and for any mode that no case matches, next stays on
                            // today's date at the reminder's time.
                            if (repeatMode.equals("never")) {
                                break;
                            }
                            break;
                        case 1236635661:
                            if (repeatMode.equals("monthly")) {
                                next.add(Calendar.MONTH, 1);
                                break;
                            }
                            break;
                        case 1973734632:
                            if (repeatMode.equals("every3Month")) {
                                next.add(Calendar.MONTH, 3);
                                break;
                            }
                            break;
                    }
                    // The new time is stored for every mode, including "never", whose stored date
                    // becomes today's.
                    reminder.setMilisecond(next.getTimeInMillis());
                    // Every mode except "never" is scheduled again, including a value that no case
                    // above matched.
                    if (!"never".equals(reminder.getRepeatMode())) {
                        AlarmScheduler.scheduleReminder(context, reminder);
                    }
                    AlarmHelper.formatDateTime(reminder.getMilisecond());
                    // The reminder row is saved after scheduling, with the time computed above.
                    AppDatabase.Companion.getDatabase(context.getApplicationContext()).daoReminder().insertOrUpdateTimer(reminder);
                    try {
                        Intent reminderIntent = new Intent(context, ReminderService.class);
                        reminderIntent.putExtra("REMINDER_ID", reminder.getId());
                        reminderIntent.putExtra("status", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            SystemServiceHelper.startForegroundService(context, reminderIntent);
                        } else {
                            context.startService(reminderIntent);
                        }
                    } catch (Exception e2) {
                    }
                }
            } else if (PrefsHelper.getBooleanPref(context, "BedTime_Status", false)) {
                // Move the stored bedtime one day ahead and reset the bedtime countdown.
                Calendar bedTime = Calendar.getInstance();
                bedTime.setTimeInMillis(PrefsHelper.getBedTimeMillis(context, System.currentTimeMillis()));
                bedTime.add(Calendar.DAY_OF_YEAR, 1);
                AlarmHelper.formatDateTime(bedTime.getTimeInMillis());
                PrefsHelper.setBedTimeMillis(context, bedTime.getTimeInMillis());
                // Armed again for the moved time, so the bedtime fires every day.
                AlarmHelper.scheduleBedtimeAlarm(context);
                // Both counters start from the BedTime_Timer preference in minutes (5 when unset)
                // times 60. A 10 minute setting gives total and remaining of 600, so the countdown
                // starts full.
                BedTimeState.total = PrefsHelper.getIntPref(context, "BedTime_Timer", 5) * 60;
                BedTimeState.remaining = PrefsHelper.getIntPref(context, "BedTime_Timer", 5) * 60;
                // As with alarms, a failure to start BedTimeService is ignored after the new
                // bedtime has been saved and armed.
                try {
                    serviceIntent = new Intent(context, BedTimeService.class);
                    serviceIntent.putExtra("status", true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        SystemServiceHelper.startForegroundService(context, serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                } catch (Exception e3) {
                }
            }
        }
    }

    private final void oldNotificationChannelCleanup(NotificationManager notificationManager) {
        NotificationChannelHelper.deleteAlarmChannel(notificationManager);
    }
}
