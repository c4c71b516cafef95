/*
 * Closes a ringing notification. It cancels the notification whose id comes in the "id" extra and
 * stops and releases the shared ringtone player in AlarmUtil. For a "timer" type, it also starts
 * ShowTimerNotification with that id and a status of false.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.receiver;

import alarmclock.alarm.simplealarm.clock.alarmapp.service.ShowTimerNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import app.listeners.SystemServiceHelper;

import alarm.util.AlarmUtil;

public final class NotificationCloseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // A missing "id" gives -1, which still goes to cancelNotification.
            int notificationId = intent.getIntExtra("id", -1);
            if (context != null) {
                AlarmUtil.cancelNotification(context, notificationId);
            }
            // This is the same static ringtonePlayer that the alarm path uses, so whatever sound
            // it holds is stopped and the field is set to null.
            MediaPlayer mediaPlayer = AlarmUtil.ringtonePlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer = AlarmUtil.ringtonePlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                AlarmUtil.ringtonePlayer = null;
            }
            String type = intent.getStringExtra("type");
            // A missing or non-timer type only cancels the notification and stops the sound.
            if (type != null) {
                if ("timer".equals(type)) {
                    Intent serviceIntent = new Intent(context, ShowTimerNotification.class);
                    // The notification id doubles as the timer id here.
                    serviceIntent.putExtra("timerId", notificationId);
                    serviceIntent.putExtra("status", false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (context != null) {
                            SystemServiceHelper.startForegroundService(context, serviceIntent);
                        }
                    } else if (context != null) {
                        context.startService(serviceIntent);
                    }
                }
            }
        }
    }
}
