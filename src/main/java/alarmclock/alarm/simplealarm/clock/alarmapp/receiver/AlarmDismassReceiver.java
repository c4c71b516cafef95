/*
 * Dismisses whichever ringing item the broadcast names: a bedtime if BEDTIME_ID is present, else a
 * reminder if REMINDER_ID is present, else an alarm read from ALARM_ID. Each branch cancels that
 * item's notification and stops and releases the static MediaPlayer in AlarmUtil kept for that
 * kind (secondaryPlayer, tertiaryPlayer or ringtonePlayer). It then sends the kind's service a
 * "status" extra of false and broadcasts an action that tells the open ringing screen to close.
 * The players are static fields shared with other receivers, and each is set to null once
 * released, so later stop code finds nothing to stop.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.receiver;

import alarmclock.alarm.simplealarm.clock.alarmapp.service.AlarmService;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.BedTimeService;
import alarmclock.alarm.simplealarm.clock.alarmapp.service.ReminderService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import app.listeners.SystemServiceHelper;

import alarm.util.AlarmUtil;

public final class AlarmDismassReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Intent serviceIntent;
            // The bedtime check comes first, so an intent carrying both BEDTIME_ID and another id
            // is handled as a bedtime dismiss. The BEDTIME_ID value itself is never read.
            if (intent.hasExtra("BEDTIME_ID")) {
                if (context != null) {
                    // The bedtime notification is cancelled by the fixed id 1010, not by an id
                    // taken from the intent.
                    AlarmUtil.cancelNotification(context, 1010);
                }
                MediaPlayer mediaPlayer = AlarmUtil.secondaryPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    // The static field is read again after stop and before release, then set to
                    // null, so a second dismiss or another receiver sees no player and skips this
                    // block.
                    mediaPlayer = AlarmUtil.secondaryPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    AlarmUtil.secondaryPlayer = null;
                }
                Intent bedTimeIntent = new Intent(context, BedTimeService.class);
                // A status of false is the counterpart of the true that AlarmReceiver sends to the
                // same service when ringing starts.
                bedTimeIntent.putExtra("status", false);
                // From Android 8 the service is started in the foreground through
                // SystemServiceHelper; older versions use plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (context != null) {
                        SystemServiceHelper.startForegroundService(context, bedTimeIntent);
                    }
                } else if (context != null) {
                    context.startService(bedTimeIntent);
                }
                if (context != null) {
                    context.sendBroadcast(new Intent("screenDestroyBedTime"));
                }
            } else if (intent.hasExtra("REMINDER_ID")) {
                MediaPlayer mediaPlayer = AlarmUtil.tertiaryPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer = AlarmUtil.tertiaryPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    AlarmUtil.tertiaryPlayer = null;
                }
                // The reminder's notification is cancelled by the reminder id itself, and the same
                // value is passed on to ReminderService.
                int reminderId = intent.getIntExtra("REMINDER_ID", -1);
                if (context != null) {
                    AlarmUtil.cancelNotification(context, reminderId);
                }
                serviceIntent = new Intent(context, ReminderService.class);
                serviceIntent.putExtra("REMINDER_ID", reminderId);
                serviceIntent.putExtra("status", false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (context != null) {
                        SystemServiceHelper.startForegroundService(context, serviceIntent);
                    }
                } else if (context != null) {
                    context.startService(serviceIntent);
                }
                if (context != null) {
                    context.sendBroadcast(new Intent("screenDestroyReminder"));
                }
            } else {
                // Any intent without the two other extras lands here. With no ALARM_ID the id is
                // -1, and that -1 goes to both cancelNotification and AlarmService.
                int alarmId = intent.getIntExtra("ALARM_ID", -1);
                if (context != null) {
                    AlarmUtil.cancelNotification(context, alarmId);
                }
                MediaPlayer mediaPlayer = AlarmUtil.ringtonePlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer = AlarmUtil.ringtonePlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    AlarmUtil.ringtonePlayer = null;
                }
                serviceIntent = new Intent(context, AlarmService.class);
                serviceIntent.putExtra("ALARM_ID", alarmId);
                serviceIntent.putExtra("status", false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (context != null) {
                        SystemServiceHelper.startForegroundService(context, serviceIntent);
                    }
                } else if (context != null) {
                    context.startService(serviceIntent);
                }
                if (context != null) {
                    context.sendBroadcast(new Intent("screenDestroy"));
                }
            }
        }
    }
}
