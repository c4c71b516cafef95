/*
 * Turns an incoming Firebase Cloud Messaging message that carries a notification payload into a
 * local notification that relaunches the app when tapped. Messages with no notification part
 * produce nothing. On Android O and later the channel is created before the notification is
 * posted, since posting there requires a channel.
 */
package plugin.adsdk.service;

import androidx.core.app.NotificationCompat;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMService extends FirebaseMessagingService {
    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onDeletedMessages() {
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The notification part, read from the message's data bundle.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            String packageName = getApplication().getPackageName();
            // The launch intent for this app's own package; CLEAR_TOP makes a tap close activities
            // above an existing instance of the launch activity in its task instead of stacking
            // another copy.
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(packageName);
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int sdkInt = Build.VERSION.SDK_INT;
            // FLAG_IMMUTABLE is added only from API 23, where it exists; ONE_SHOT lets the pending
            // intent be sent once.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 1007, launchIntentForPackage, sdkInt >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.ad_ic_notification);
            notificationBuilder.setContentTitle(notification.getTitle());
            notificationBuilder.setContentText(notification.getBody());
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultUri);
            notificationBuilder.setContentIntent(contentIntent);
            // The string service name matches Context.NOTIFICATION_SERVICE.
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            if (sdkInt >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists adds no duplicate, so this can run on
                // every message; the channel takes its name from the app_name string.
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, getString(com.karumi.dexter.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Every notification uses id 0, so a new message replaces the one still showing rather
            // than adding another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
