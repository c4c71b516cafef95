/*
 * Runs a foreground service that shows an ongoing reminder alert with looping vibration and sound,
 * or tears that alert down. onCreate sets up the notification manager and channel. Each start
 * command may post a placeholder foreground notification, then looks up the reminder on an IO
 * coroutine. If no row matches, or the intent's status is false, it cancels vibration, releases
 * the shared tertiaryPlayer, removes the notification and stops the service. Otherwise
 * initReminder replaces the placeholder, then vibration and sound start.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.service

import alarm.util.cancelNotification
import alarm.util.createActivityIntent
import alarm.util.createDismissIntent
import alarm.util.tertiaryPlayer

import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain.ModelReminder
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import app.locale.LocaleHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReminderService : Service() {

    /**
     * Assigned in onCreate before createChanel runs, so createChanel must stay after that
     * assignment.
     */
    lateinit var notificationManager: NotificationManager
    /**
     * The placeholder and the full reminder notification both post to this one channel.
     */
    val channelId = "reminder_channel_service"

    override fun onBind(intent: Intent?): IBinder? = throw NotImplementedError()
        override fun onCreate() {
            super.onCreate()
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            createChanel()
        }

    /**
     * Uses the reminder id as the notification id, so the later startForeground in initReminder
     * with the same id replaces this placeholder instead of adding a second notification.
     */
    private fun startForegroundWithDefaultNotification(reminderId: Int) {
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Reminder Service")
            .setContentText("Initializing...")
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .build()

        startForeground(reminderId, notification)
    }
    /**
     * Builds the reminder notification and moves the service to the foreground
     */
    fun initReminder(reminderId: Int, modelReminder: ModelReminder) {
        // The model's milisecond value is read as epoch milliseconds and shown in 12-hour form,
        // e.g. 14:05 becomes "02:05 PM" in an English locale.
        val reminderTime = Date(modelReminder.milisecond)
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val reminderTimeString = sdf.format(reminderTime).toString()

        val pendingIntent = this.createActivityIntent(reminderId)
        // This localized context is used only for the Dismiss label; the title comes straight from
        // the model.
        val context = LocaleHelper.applyLocale(this, PrefsHelper.getStringPref(applicationContext, "LANGUAGE_SELECT", "en"))
        // Ongoing with auto-cancel off keeps the alert up until dismissed; the delete intent and
        // the Dismiss action both send a dismiss intent built from the same reminder.
        var notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(modelReminder.title)
            .setContentText(reminderTimeString)
            .setContentIntent(pendingIntent)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setAutoCancel(false)
            .setOngoing(true)
            .setChannelId(channelId)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setFullScreenIntent(pendingIntent, true)
            .setDeleteIntent(this.createDismissIntent(modelReminder))
            .addAction(
                R.drawable.ic_reminder_calender,
                context.getString(R.string.dismiss),
                this.createDismissIntent(modelReminder)
            )
            .setLargeIcon(null)
            .build()

        // On API 34 and later the three-argument form declares the special-use type; any exception
        // is swallowed so vibration and sound still start.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Use >= for U and above
                this@ReminderService.startForeground(reminderId, notificationBuilder, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                this@ReminderService.startForeground(
                    reminderId,
                    notificationBuilder,
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Creates a notification channel for the service
     */
    fun createChanel() {
        // Channels exist only from API 26; the channel is high importance but silent and without
        // vibration because the service drives sound and vibration itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "Reminder channel", NotificationManager.IMPORTANCE_HIGH
            )
            channel.setBypassDnd(true)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Handles the start command for the service
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This first result is discarded; the value returned comes from the call at the end.
        super.onStartCommand(intent, flags, startId)

        if (intent != null) {
            // Falls back to -1 when the extra is missing, and that -1 is still used in the
            // database lookup below.
            val id = intent.getIntExtra("REMINDER_ID", -1)
            // The placeholder is posted only when the intent carries a reminder id.
            if (intent.hasExtra("REMINDER_ID")) {
                startForegroundWithDefaultNotification(id)
            }

            // Database work runs on the IO dispatcher; GlobalScope ties the job to the process,
            // not to this service.
            GlobalScope.launch(Dispatchers.IO) {
                val reminderCount = AppDatabase.getDatabase(this@ReminderService).daoReminder()
                    .getReminderCount(id)
                // A count of zero means the reminder row no longer exists, so it is handled like a
                // stop command.
                if (reminderCount == 0) {
                    try {
                        (getSystemService(VIBRATOR_SERVICE) as Vibrator).cancel()
                    } catch (e: Exception) {
                    }
                    try {
                        tertiaryPlayer?.stop()
                        tertiaryPlayer?.release()
                        tertiaryPlayer = null
                    } catch (e: Exception) {
                    }
                    // Notification and foreground removal run only on API 24 and later; stopSelf
                    // runs on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        this@ReminderService.cancelNotification(id)
                        this@ReminderService.stopForeground(STOP_FOREGROUND_REMOVE); // Remove notification
                        this@ReminderService.stopForeground(true);
                    }
                    this@ReminderService.stopSelf()
                } else {
                    // true means show the reminder; false means stop it.
                    val status = intent.getBooleanExtra("status", false)
                    if (status) {
                        val context = applicationContext
                        val models =
                            AppDatabase.getDatabase(context).daoReminder().getReminderList(id)
                        if (models.isNotEmpty()) {
                            // When several rows match, only the first is used.
                            val reminder: ModelReminder = models.first()
                            initReminder(id, reminder)
                            if (reminder.vibrate) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // Two 500 ms entries with repeat index 0 give 500 ms off, then
                                    // 500 ms on, looping until the vibrator is cancelled.
                                    val pattern = LongArray(2) { 500 }
                                    (this@ReminderService.getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(
                                        VibrationEffect.createWaveform(pattern, 0)
                                    )
                                }
                            }
                            // A reminder with an empty sound title stays silent; the sound URI
                            // itself is read from soundUri.
                            if (reminder.soundTitle.isNotEmpty()) {
                                val uriString = reminder.soundUri
                                // Locking on the class object stops two concurrently handled
                                // commands from creating or resetting the shared player at the
                                // same time.
                                synchronized(ReminderService::class.java) {
                                try {
                                    // An existing player is reset to the idle state so
                                    // setDataSource can be called on it again.
                                    if (tertiaryPlayer == null)
                                        tertiaryPlayer = MediaPlayer()
                                    else
                                        tertiaryPlayer?.reset()
                                    val uri = uriString.toUri()
                                    val audioManager =
                                        getSystemService(AUDIO_SERVICE) as AudioManager
                                    // The music stream is raised to its maximum volume before
                                    // playback.
                                    audioManager.mode = AudioManager.MODE_NORMAL
                                    val streamType = AudioManager.STREAM_MUSIC
                                    val maxVolume = audioManager.getStreamMaxVolume(streamType)
                                    audioManager.setStreamVolume(
                                        streamType, maxVolume, AudioManager.RINGER_MODE_SILENT
                                    )
                                    this@ReminderService.grantUriPermission(
                                        "alarmclock.alarm.simplealarm.clock.alarmapp",
                                        Uri.parse(uriString),
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    )
                                    // Failures in setting the source, preparing or starting are
                                    // logged here; the outer catch handles only SecurityException.
                                    try {
                                        tertiaryPlayer?.setDataSource(this@ReminderService, uri)
                                        tertiaryPlayer?.prepare()
                                        tertiaryPlayer?.start()
                                        // Looping keeps the sound playing until a stop path
                                        // releases the player.
                                        tertiaryPlayer?.setLooping(true)
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                } catch (e: SecurityException) {
                                    e.printStackTrace()
                                }
                                }
                            }
                        }
                    } else {
                        // The stop path repeats the teardown used when the reminder row is
                        // missing.
                        try {
                            (getSystemService(VIBRATOR_SERVICE) as Vibrator).cancel()
                        } catch (e: Exception) {
                        }
                        try {
                            tertiaryPlayer?.stop()
                            tertiaryPlayer?.release()
                            tertiaryPlayer = null
                        } catch (e: Exception) {
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            this@ReminderService.cancelNotification(id)
                            this@ReminderService.stopForeground(STOP_FOREGROUND_REMOVE); // Remove notification
                            this@ReminderService.stopForeground(true);
                        }
                        this@ReminderService.stopSelf()
                    }
                }
            }
        }
        // Returns the default start mode from Service.
        return super.onStartCommand(intent, flags, startId)
    }
}
