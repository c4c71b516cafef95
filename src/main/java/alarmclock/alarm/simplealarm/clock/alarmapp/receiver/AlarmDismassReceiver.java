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

/**
 * Stops whatever is ringing and tells its service and screen to close. The extra present picks the
 * kind: BEDTIME_ID first, then REMINDER_ID, and anything else is handled as an alarm.
 */
public final class AlarmDismassReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Intent intent2;
            if (intent.hasExtra("BEDTIME_ID")) {
                if (context != null) {
                    // The bedtime notification always uses the fixed id 1010, not an id from the
                    // intent.
                    AlarmUtil.cancelNotification(context, 1010);
                }
                MediaPlayer mediaPlayer = AlarmUtil.secondaryPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer = AlarmUtil.secondaryPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    // Clearing the shared field after release keeps later code from touching a
                    // released player.
                    AlarmUtil.secondaryPlayer = null;
                }
                Intent intent3 = new Intent(context, BedTimeService.class);
                intent3.putExtra("status", false);
                // From API 26 the service is started as a foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (context != null) {
                        SystemServiceHelper.startForegroundService(context, intent3);
                    }
                } else if (context != null) {
                    context.startService(intent3);
                }
                if (context != null) {
                    context.sendBroadcast(new Intent("screenDestroyBedTime"));
                }
            } else if (intent.hasExtra("REMINDER_ID")) {
                MediaPlayer mediaPlayer2 = AlarmUtil.tertiaryPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                    mediaPlayer2 = AlarmUtil.tertiaryPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.release();
                    }
                    AlarmUtil.tertiaryPlayer = null;
                }
                // A missing id gives -1, which is still passed to the cancel call and to the
                // service.
                int intExtra = intent.getIntExtra("REMINDER_ID", -1);
                if (context != null) {
                    AlarmUtil.cancelNotification(context, intExtra);
                }
                intent2 = new Intent(context, ReminderService.class);
                intent2.putExtra("REMINDER_ID", intExtra);
                // status false here, against true when the receiver fires, marks a dismissal.
                intent2.putExtra("status", false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (context != null) {
                        SystemServiceHelper.startForegroundService(context, intent2);
                    }
                } else if (context != null) {
                    context.startService(intent2);
                }
                if (context != null) {
                    context.sendBroadcast(new Intent("screenDestroyReminder"));
                }
            } else {
                int intExtra2 = intent.getIntExtra("ALARM_ID", -1);
                if (context != null) {
                    AlarmUtil.cancelNotification(context, intExtra2);
                }
                MediaPlayer mediaPlayer3 = AlarmUtil.ringtonePlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.stop();
                    mediaPlayer3 = AlarmUtil.ringtonePlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.release();
                    }
                    AlarmUtil.ringtonePlayer = null;
                }
                intent2 = new Intent(context, AlarmService.class);
                intent2.putExtra("ALARM_ID", intExtra2);
                intent2.putExtra("status", false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (context != null) {
                        SystemServiceHelper.startForegroundService(context, intent2);
                    }
                } else if (context != null) {
                    context.startService(intent2);
                }
                if (context != null) {
                    // Each kind has its own close broadcast, and an alarm uses plain
                    // "screenDestroy".
                    context.sendBroadcast(new Intent("screenDestroy"));
                }
            }
        }
    }
}
