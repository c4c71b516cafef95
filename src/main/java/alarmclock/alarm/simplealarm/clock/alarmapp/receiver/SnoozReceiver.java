/*
 * Snoozes a ringing alarm: it cancels the notification, stops and releases the shared ringtone
 * player, and arms the alarm again snoozeTime minutes from now. Next it tells AlarmService to
 * stop, passing status false and a "snooze" extra. Last it broadcasts alarmsSend with that extra,
 * then screenDestroy so the ringing screen closes. AlarmReceiver later rebuilds the repeat from
 * the regular stored time and clears the snooze flag, while BootCompletReceiver arms a flagged
 * alarm at milisecondSnooze.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.receiver;

import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.AlarmService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import app.listeners.SystemServiceHelper;

import java.util.Calendar;
import java.util.List;

import alarm.util.AlarmUtil;

import kotlin.collections.CollectionsKt;

public final class SnoozReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            int alarmId = intent.getIntExtra("ALARM_ID", -1);
            AlarmUtil.cancelNotification(context, alarmId);
            MediaPlayer mediaPlayer = AlarmUtil.ringtonePlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer = AlarmUtil.ringtonePlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                AlarmUtil.ringtonePlayer = null;
            }
            AppDatabase.Companion companion = AppDatabase.Companion;
            List alarms = companion.getDatabase(context).daoQuery().getAlarmSingle(alarmId);
            if (!alarms.isEmpty()) {
                ModelAlarm modelAlarm = (ModelAlarm) CollectionsKt.first(alarms);
                // Push the alarm forward by its snooze time from now.
                Calendar calendar = Calendar.getInstance();
                // Calendar is lenient, so minutes past 59 roll over: 23:55 with a 10 minute snooze
                // gives 00:05 the next day. Seconds and milliseconds stay those of now.
                int minute = calendar.get(Calendar.MINUTE);
                calendar.set(Calendar.MINUTE, minute + modelAlarm.getSnoozeTime());
                modelAlarm.setMilisecond(calendar.getTimeInMillis());
                // A second copy is read so the saved row keeps its regular milisecond. The first
                // copy, now holding the snooze time, only goes to scheduleAlarm, while this one is
                // saved with the flags set and the snooze time in milisecondSnooze.
                List freshAlarms = companion.getDatabase(context).daoQuery().getAlarmSingle(alarmId);
                if (!freshAlarms.isEmpty()) {
                    ModelAlarm freshAlarm = (ModelAlarm) CollectionsKt.first(freshAlarms);
                    freshAlarm.setSnooze(true);
                    freshAlarm.setEnabled(true);
                    freshAlarm.setMilisecondSnooze(calendar.getTimeInMillis());
                    companion.getDatabase(context).daoQuery().updateAlarm(freshAlarm);
                }
                AlarmUtil.scheduleAlarm(context, modelAlarm);
                Intent serviceIntent = new Intent(context, AlarmService.class);
                serviceIntent.putExtra("ALARM_ID", alarmId);
                serviceIntent.putExtra("status", false);
                serviceIntent.putExtra("snooze", "snooze");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    SystemServiceHelper.startForegroundService(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
                context.sendBroadcast(new Intent("alarmsSend").putExtra("snooze", "snooze"));
                context.sendBroadcast(new Intent("screenDestroy"));
            }
        }
    }
}
