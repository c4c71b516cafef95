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

/**
 * Fires a scheduled alarm, reminder or bedtime. ALARM_ID picks an alarm and REMINDER_ID a
 * reminder. An intent with neither is a bedtime, and it is handled only if BedTime_Status is on.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Intent intent2;
            if (intent.hasExtra("ALARM_ID")) {
                int intExtra = intent.getIntExtra("ALARM_ID", -1);
                AppDatabase.Companion companion = AppDatabase.Companion;
                Context applicationContext = context.getApplicationContext();
                List alarmSingle = companion.getDatabase(applicationContext).daoQuery().getAlarmSingle(intExtra);
                // An id with no stored alarm, such as the default -1, does nothing at all.
                if (!alarmSingle.isEmpty()) {
                    ModelAlarm modelAlarm = (ModelAlarm) alarmSingle.get(0);
                    ArrayList days = modelAlarm.getDays();
                    int i;
                    Calendar instance;
                    int nextAlarmDay;
                    long milisecond;
                    String format;
                    if (!days.isEmpty()) {
                        // Days of the week run from Sunday 1 to Saturday 7.
                        i = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                        instance = Calendar.getInstance();
                        nextAlarmDay = AlarmUtil.nextAlarmDay(context, days);
                        // Days until the next repeat day. Today Tuesday (3), next Friday (6): add
                        // 3. Today Friday (6), next Tuesday (3): add 7 - 6 + 3 = 4. The same
                        // weekday gives a full week.
                        if (i < nextAlarmDay) {
                            instance.add(Calendar.DAY_OF_WEEK, nextAlarmDay - i);
                        } else {
                            instance.add(Calendar.DAY_OF_WEEK, (7 - i) + nextAlarmDay);
                        }
                        // The repeat keeps the alarm's own hour and minute with seconds at zero, so
                        // a firing after a snooze or a late delivery does not shift its time.
                        Calendar stored = Calendar.getInstance();
                        stored.setTimeInMillis(modelAlarm.getMilisecond());
                        instance.set(Calendar.HOUR_OF_DAY, stored.get(Calendar.HOUR_OF_DAY));
                        instance.set(Calendar.MINUTE, stored.get(Calendar.MINUTE));
                        instance.set(Calendar.SECOND, 0);
                        modelAlarm.setMilisecond(instance.getTimeInMillis());
                        modelAlarm.setEnabled(true);
                        AlarmUtil.scheduleAlarm(context, modelAlarm);
                    } else {
                        // No repeat days means a one-shot alarm. It is turned off, and its time is
                        // recomputed from its own hour and minute.
                        modelAlarm.setEnabled(false);
                        milisecond = modelAlarm.getMilisecond();
                        days = modelAlarm.getDays();
                        // "HH" is 24-hour, so 7 pm reads as 19.
                        format = new SimpleDateFormat("HH").format(new Date(milisecond));
                        long hour = Long.parseLong(format);
                        format = new SimpleDateFormat("mm").format(new Date(milisecond));
                        modelAlarm.setMilisecond(AlarmUtil.computeNextTrigger(context, days, hour, Long.parseLong(format)));
                    }
                    // Snooze is cleared on every firing, so a snoozed alarm goes back to its
                    // normal time.
                    modelAlarm.setSnooze(false);
                    applicationContext = context.getApplicationContext();
                    companion.getDatabase(applicationContext).daoQuery().updateAlarm(modelAlarm);
                    // Sent before the service starts, so open screens can refresh this alarm.
                    context.sendBroadcast(new Intent("alarmsSend").putExtra("id", modelAlarm.getId()));
                    // A failure to start the service is dropped silently. The database has already
                    // been updated by then.
                    try {
                        intent2 = new Intent(context, AlarmService.class);
                        intent2.putExtra("ALARM_ID", modelAlarm.getId());
                        intent2.putExtra("status", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            SystemServiceHelper.startForegroundService(context, intent2);
                        } else {
                            context.startService(intent2);
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (intent.hasExtra("REMINDER_ID")) {
                int intExtra2 = intent.getIntExtra("REMINDER_ID", -1);
                if (context != null) {
                    ModelReminderMain.ModelReminder reminder = AppDatabase.Companion.getDatabase(context.getApplicationContext()).daoReminder().getReminder(intExtra2);
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTimeInMillis(reminder.getMilisecond());
                    // The next time starts from today's date at the reminder's hour and minute,
                    // with seconds set to zero.
                    int i2 = instance2.get(Calendar.HOUR_OF_DAY);
                    int i3 = instance2.get(Calendar.MINUTE);
                    Calendar instance3 = Calendar.getInstance();
                    instance3.set(Calendar.HOUR_OF_DAY, i2);
                    instance3.set(Calendar.MINUTE, i3);
                    instance3.set(Calendar.SECOND, 0);
                    String repeatMode = reminder.getRepeatMode();
                    // This is a string switch on hashCode, and each case checks equals because
                    // different strings can share a hash. A daily reminder at 08:15 gives tomorrow
                    // at 08:15, and every3Month fired on 10 Jan gives 10 Apr.
                    switch (repeatMode.hashCode()) {
                        case -791707519:
                            if (repeatMode.equals("weekly")) {
                                instance3.add(Calendar.DAY_OF_YEAR, 7);
                                break;
                            }
                            break;
                        case -734561654:
                            if (repeatMode.equals("yearly")) {
                                instance3.add(Calendar.YEAR, 1);
                                break;
                            }
                            break;
                        case 95346201:
                            if (repeatMode.equals("daily")) {
                                instance3.add(Calendar.DAY_OF_YEAR, 1);
                                break;
                            }
                            break;
                        case 104712844:
                            // "never" and any unknown mode leave the time at today's hour and
                            // minute.
                            if (repeatMode.equals("never")) {
                                break;
                            }
                            break;
                        case 1236635661:
                            if (repeatMode.equals("monthly")) {
                                instance3.add(Calendar.MONTH, 1);
                                break;
                            }
                            break;
                        case 1973734632:
                            if (repeatMode.equals("every3Month")) {
                                instance3.add(Calendar.MONTH, 3);
                                break;
                            }
                            break;
                    }
                    reminder.setMilisecond(instance3.getTimeInMillis());
                    // A "never" reminder is saved with that time but not scheduled again.
                    if (!"never".equals(reminder.getRepeatMode())) {
                        AlarmScheduler.scheduleReminder(context, reminder);
                    }
                    AlarmHelper.formatDateTime(reminder.getMilisecond());
                    // Saved even when not rescheduled, so the stored time always reflects this
                    // firing.
                    AppDatabase.Companion.getDatabase(context.getApplicationContext()).daoReminder().insertOrUpdateTimer(reminder);
                    try {
                        Intent intent4 = new Intent(context, ReminderService.class);
                        intent4.putExtra("REMINDER_ID", reminder.getId());
                        intent4.putExtra("status", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            SystemServiceHelper.startForegroundService(context, intent4);
                        } else {
                            context.startService(intent4);
                        }
                    } catch (Exception e2) {
                    }
                }
            } else if (PrefsHelper.getBooleanPref(context, "BedTime_Status", false)) {
                // Move the stored bedtime one day ahead and reset the bedtime countdown.
                Calendar instance4 = Calendar.getInstance();
                instance4.setTimeInMillis(PrefsHelper.getBedTimeMillis(context, System.currentTimeMillis()));
                instance4.add(Calendar.DAY_OF_YEAR, 1);
                AlarmHelper.formatDateTime(instance4.getTimeInMillis());
                PrefsHelper.setBedTimeMillis(context, instance4.getTimeInMillis());
                // Armed again for the moved time, so the bedtime fires every day.
                AlarmHelper.scheduleBedtimeAlarm(context);
                // Both counters start full, and the default of 5 minutes gives 300 seconds.
                BedTimeState.total = PrefsHelper.getIntPref(context, "BedTime_Timer", 5) * 60;
                BedTimeState.remaining = PrefsHelper.getIntPref(context, "BedTime_Timer", 5) * 60;
                try {
                    intent2 = new Intent(context, BedTimeService.class);
                    intent2.putExtra("status", true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        SystemServiceHelper.startForegroundService(context, intent2);
                    } else {
                        context.startService(intent2);
                    }
                } catch (Exception e3) {
                }
            }
        }
    }

    /**
     * Removes the old alarm notification channel through the helper.
     */
    private final void oldNotificationChannelCleanup(NotificationManager notificationManager) {
        NotificationChannelHelper.deleteAlarmChannel(notificationManager);
    }
}
