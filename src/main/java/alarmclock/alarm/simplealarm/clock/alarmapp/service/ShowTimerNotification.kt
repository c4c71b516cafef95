/*
 * Runs a foreground service that shows a "timer ended" alert with vibration and a ringtone, or
 * stops that alert. Each command with a timerId posts a placeholder foreground notification, then
 * switches channelId to a channel for that timer. Work then moves to serviceScope on IO, which
 * either loads the timer and replaces the placeholder or tears everything down. channelId is
 * mutable shared state, so the placeholder always uses whichever channel was current before the
 * command switched it. onDestroy cancels serviceScope.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.service

import alarm.util.getLocalizedResources
import alarm.util.playRingtone
import alarm.util.ringtonePlayer

import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.NotificationCloseReceiver
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import app.locale.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ShowTimerNotification : Service() {

    private lateinit var notificationManager: NotificationManager
    /**
     * Reassigned on every command; both the placeholder and createTimerNotification read its
     * current value.
     */
    private var channelId = "simple_showTime_channel_service"
    /**
     * SupervisorJob keeps one failed command's coroutine from cancelling the others running in
     * this scope.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel(channelId)
    }

    private fun createNotificationChannel(channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creates the channel only if it is absent, so repeated commands for the same timer
            // reuse it.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(
                    channelId,
                    "TimerNotification",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    setBypassDnd(true)
                    enableLights(false)
                    enableVibration(false)
                    setSound(null, null)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Called before channelId is switched, so the first command posts to the default channel and
     * later ones to the previous timer's channel.
     */
    private fun startForegroundWithDefaultNotification(timerId: Int) {
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Timer Service")
            .setContentText("Initializing...")
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .build()

        startForeground(timerId, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The result is discarded; the return at the end supplies the start mode.
        super.onStartCommand(intent, flags, startId)

        intent?.let { intentData ->
            val id = intentData.getIntExtra("timerId", -1)

            // true shows the timer alert, false stops it
            val isRunning = intentData.getBooleanExtra("status", false)
            // Commands without a timerId are ignored: no placeholder, no stop.
            if (id != -1) {
                // Stop commands come through startForegroundService too, so both kinds post the
                // placeholder; a stop then removes it.
                startForegroundWithDefaultNotification(id)

                // Initialize channel ID with timer-specific suffix
                channelId = "showTimer_$id"
                // For timer id 7 this gives the channel "showTimer_7", which the full notification
                // then uses.
                createNotificationChannel(channelId)

                // The command is handled asynchronously; onStartCommand returns before start or
                // stop finishes.
                serviceScope.launch {
                    when {
                        !isRunning -> stopTimer(id)
                        else -> startTimer(id)
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Cancels vibration and releases the shared ringtonePlayer, clearing it so the next playback
     * makes a fresh player.
     */
    private suspend fun stopTimer(timerId: Int) {
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).cancel()
        ringtonePlayer?.let { player ->
            player.stop()
            player.release()
            ringtonePlayer = null
        }
        // Foreground removal runs only on API 24 and later; stopSelf runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this@ShowTimerNotification.stopForeground(STOP_FOREGROUND_REMOVE); // Remove notification
        }
        stopSelf()
    }

    private fun createTimerNotification(
        timerModel: Timer,
        notificationId: Int
    ): Notification {

        // Create PendingIntent for MainActivityNew
        val intent = Intent(this, MainActivityNew::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // mode 2 and the timer id tell MainActivityNew which screen and timer to open.
            putExtra("mode", 2)
            putExtra("timerId", timerModel.id)
        }
        // Using notificationId as the request code gives each timer its own PendingIntent;
        // UPDATE_CURRENT refreshes the extras when an id repeats.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Create delete intent
        val deleteIntent = Intent(this, NotificationCloseReceiver::class.java).apply {
            // Swiping the alert away and tapping Dismiss both send this broadcast, tagged with the
            // notification id and type "timer".
            putExtra("id", notificationId)
            putExtra("type", "timer")
        }
        // The localized context supplies the title; the action label uses getLocalizedResources
        // instead.
        val context = LocaleHelper.applyLocale(this,  PrefsHelper.getStringPref(this, "LANGUAGE_SELECT", "en"))
        val deletePendingIntent = PendingIntent.getBroadcast(
            this,
            notificationId,
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build notification
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(context.getString(R.string.timer_end))
            .setContentText(timerModel.label)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(false)
            .setOngoing(true)
            .setDeleteIntent(deletePendingIntent)
            .addAction(
                R.drawable.ic_alarm,
                this.getLocalizedResources()
                    .getString(R.string.dismiss),
                deletePendingIntent
            )
            .setLargeIcon(null)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        return notificationBuilder.build()
    }

    private  suspend fun startTimer(timerId: Int) {
        // Get timer from database
        val timers = AppDatabase.getDatabase(this)
            .TimerDao().getTimerList(timerId)

        if (timers.isNotEmpty()) {
            val timerModel = timers.first()
            // The model's id, not the requested timerId, becomes the notification id; when they
            // match, this replaces the placeholder. A null id means nothing is shown.
            timerModel.id?.toInt()?.let { id ->
                val notification = createTimerNotification(timerModel, id)
                startForeground(id, notification)

                // Handle vibration and sound
                handleVibration(timerModel)
                // Sound starts after vibration, through the shared playRingtone helper.
                handleSound(timerModel)
            }
        }
    }

    private fun handleVibration(timerModel: Timer) {
        if (timerModel.vibrate && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 500 ms off, 500 ms on, repeating from index 0 until stopTimer cancels the vibrator.
            val pattern = longArrayOf(500, 500)
            (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createWaveform(pattern, 0)
            )
        }
    }

    private fun handleSound(timerModel: Timer) {
        // An empty sound title means the timer ends without sound.
        if(timerModel.soundTitle.isNotEmpty()){
            playRingtone(this, timerModel.soundUri)
        }
    }
    override fun onDestroy() {
        // Cancels any start or stop coroutine still running when the service is destroyed.
        serviceScope.cancel()
        super.onDestroy()
    }
}
