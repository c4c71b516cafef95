/*
 * Deletes the notification channel with the id "Alarm" from the given manager.
 */
package app.listeners;

import android.app.NotificationManager;

public final class NotificationChannelHelper {
    public static void deleteAlarmChannel(final NotificationManager manager) {
        manager.deleteNotificationChannel("Alarm");
    }
}
