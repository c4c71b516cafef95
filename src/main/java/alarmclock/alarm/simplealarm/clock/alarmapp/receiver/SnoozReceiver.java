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

/**
 * Snoozes a ringing alarm. It stops the ringtone, schedules the alarm again after its snooze time
 * and closes the ringing screen.
 */
public final class SnoozReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            int intExtra = intent.getIntExtra("ALARM_ID", -1);
            AlarmUtil.cancelNotification(context, intExtra);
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
            List alarmSingle = companion.getDatabase(context).daoQuery().getAlarmSingle(intExtra);
            // An unknown id, such as the default -1, stops the sound but schedules nothing.
            if (!alarmSingle.isEmpty()) {
                ModelAlarm modelAlarm = (ModelAlarm) CollectionsKt.first(alarmSingle);
                // Push the alarm forward by its snooze time from now.
                Calendar instance = Calendar.getInstance();
                int minute = instance.get(Calendar.MINUTE);
                // Calendar rolls extra minutes over, so 10:55 with a 10-minute snooze gives 11:05.
                // Seconds are kept from now.
                instance.set(Calendar.MINUTE, minute + modelAlarm.getSnoozeTime());
                modelAlarm.setMilisecond(instance.getTimeInMillis());
                // A fresh copy is saved with the snooze flag and snooze time, and its stored
                // regular time stays as it was. The first copy, holding the snooze time, is used
                // only for scheduling.
                List alarmSingle2 = companion.getDatabase(context).daoQuery().getAlarmSingle(intExtra);
                if (!alarmSingle2.isEmpty()) {
                    ModelAlarm modelAlarm2 = (ModelAlarm) CollectionsKt.first(alarmSingle2);
                    modelAlarm2.setSnooze(true);
                    modelAlarm2.setEnabled(true);
                    modelAlarm2.setMilisecondSnooze(instance.getTimeInMillis());
                    companion.getDatabase(context).daoQuery().updateAlarm(modelAlarm2);
                }
                AlarmUtil.scheduleAlarm(context, modelAlarm);
                Intent intent2 = new Intent(context, AlarmService.class);
                intent2.putExtra("ALARM_ID", intExtra);
                intent2.putExtra("status", false);
                // status false as on dismissal, plus a "snooze" extra to mark the snooze.
                intent2.putExtra("snooze", "snooze");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    SystemServiceHelper.startForegroundService(context, intent2);
                } else {
                    context.startService(intent2);
                }
                context.sendBroadcast(new Intent("alarmsSend").putExtra("snooze", "snooze"));
                context.sendBroadcast(new Intent("screenDestroy"));
            }
        }
    }
}
