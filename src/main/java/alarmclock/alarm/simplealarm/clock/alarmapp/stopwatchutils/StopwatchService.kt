/*
 * Keeps a foreground notification in step with the shared StopwatchController while the stopwatch
 * is in use. start() launches the service. onStartCommand then builds a localized notification,
 * posts it as the foreground notification under id 10001 and registers a listener. That listener's
 * ticks refresh the shown time at most about twice a second, and its state changes either rebuild
 * the action buttons or end the service. A StopwatchResetEvent from EventBus also ends the
 * service, and the stopRequested flag keeps late ticks from reposting the notification after it is
 * cancelled.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils

import alarm.util.cancelNotification
import alarm.util.formatElapsed
import alarm.util.stopwatchIntent

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityFragmentViewer
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController.StopwatchState
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController.UpdateListener

import alarm.util.PrefsHelper

import app.locale.LocaleHelper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import app.stopwatch.StopwatchResetEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StopwatchService : Service() {

    private val eventBus: EventBus = EventBus.getDefault()
    /**
     * Set when a reset event arrives and cleared on each start command; while true, onTick skips
     * notification updates.
     */
    private var stopRequested = false

    /**
     * Locale-adjusted context assigned in onStartCommand; any string lookup through
     * getLocalizedContext before that throws, because the property is lateinit.
     */
    private lateinit var context: Context

    private lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Register for stop events
        eventBus.register(this)
    }


    /**
     * Delivered on the main thread, so it does not race with the main-thread service callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StopwatchResetEvent) {
        stopRequested = true
        // The same id 10001 is used by startForeground, notify and both cancel paths, so all of
        // them act on one notification.
        this@StopwatchService.cancelNotification(10001)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            ServiceCompat.stopForeground(this@StopwatchService, ServiceCompat.STOP_FOREGROUND_REMOVE)
        }else{
            @Suppress("DEPRECATION")
            stopForeground(true)
        }

        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Must run before buildNotification and updateNotification, since both read strings
        // through this context.
        context = LocaleHelper.applyLocale(this@StopwatchService, PrefsHelper.getStringPref(applicationContext, "LANGUAGE_SELECT", "en"))

        // Initialize NotificationManager for the service
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val contentTitle = getLocalizedContext().getString(R.string.stopwatch) // Title for the notification
        // notificationManager has to be assigned before this call, because the channel is created
        // through it on Android O and later.
        notificationBuilder = buildNotification(contentTitle)
        // Overwrites the plain title just set with the formatted elapsed time.
        updateNotification(StopwatchController.reportedMillis)

        // Re-enables tick updates if the service is started again after a reset event.
        stopRequested = false

        // Android 14 and later need a foreground service type, here special use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(10001, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(10001, notificationBuilder.build())
        }

        StopwatchController.addListener(updateListener)
        // If the system kills the service, it is not recreated unless new start intents are
        // pending.
        return START_NOT_STICKY
    }




    private fun buildNotification(contentTitle: String): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "my_stopwatch_service"
            val channelName = "StopWatch"
            val channelImportance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(channelId, channelName, channelImportance)
            // Silences the channel on Android O and later; setSound(null) on the builder does the
            // same on older versions.
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }

        // Get the current state of the stopwatch
        val stopwatchState = StopwatchController.state
        // Decides which two action buttons are added below: Pause and Lap while running, Start and
        // Reset otherwise.
        val isRunning = stopwatchState == StopwatchState.RUNNING

        val contentText = ""
        val builder = NotificationCompat.Builder(this@StopwatchService, "my_stopwatch_service")
        builder.setContentTitle(contentTitle)
        builder.setContentText(contentText)
        builder.setSmallIcon(R.drawable.icon_stop_watch)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setSound(null as Uri?)
        builder.setShowWhen(false)
        builder.setOngoing(true)
        builder.setCategory(NotificationCompat.CATEGORY_STOPWATCH)
        builder.setAutoCancel(true)


        // Create a PendingIntent to open the app when the notification is clicked
        val resultIntent = Intent(this@StopwatchService, MainActivityNew::class.java)
        // A tap opens ActivityFragmentViewer on top of MainActivityNew and its parents, so Back
        // returns to the main screen.
        val stackBuilder = TaskStackBuilder.create(this@StopwatchService)
        stackBuilder.addParentStack(MainActivityNew::class.java)
        stackBuilder.addNextIntent(resultIntent)
        val secondNextIntent = Intent(this@StopwatchService, ActivityFragmentViewer::class.java)
        stackBuilder.addNextIntent(secondNextIntent)

        // With FLAG_UPDATE_CURRENT and the fixed request code 8888, each rebuild updates the same
        // PendingIntent rather than adding another.
        val resultPendingIntent = stackBuilder.getPendingIntent(8888, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(resultPendingIntent)

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)


        //action to pause stopwatch start timer it self
        if (isRunning) {
            // Pause and Start both send "play" with request code 30102; the current state decides
            // which label is shown.
            builder.addAction(R.drawable.ic_alarm, getLocalizedContext().getString(R.string.pause), this@StopwatchService.stopwatchIntent("play", 30102))
            builder.addAction(R.drawable.ic_alarm, getLocalizedContext().getString(R.string.lap), this@StopwatchService.stopwatchIntent("lap", 30103))
        } else {
            builder.addAction(R.drawable.ic_alarm, getLocalizedContext().getString(R.string.start), this@StopwatchService.stopwatchIntent("play", 30102))
            builder.addAction(R.drawable.ic_alarm, getLocalizedContext().getString(R.string.reset), this@StopwatchService.stopwatchIntent("stop", 30104))
        }

        return builder
    }

    private val updateListener = object : UpdateListener {
        var lastUpdateMillis: Long = 0

        override fun onTick(elapsedMillis: Long, activeSessionMillis: Long, stopped: Boolean) {
            // Throttles updates to one per 500 ms. For example, with the last update at 1000, a
            // tick at 1200 is skipped and a tick at 1501 updates. Because the initial value is 0,
            // the first tick always updates.
            if (!stopRequested && System.currentTimeMillis() - lastUpdateMillis > 1000 / 2) {
                lastUpdateMillis = System.currentTimeMillis()
                updateNotification(elapsedMillis)
            }
        }

        override fun onStateChanged(state: StopwatchState) {

            // Ends the service the same way a reset event does: cancel the notification, leave the
            // foreground state, then stop.
            if (state == StopwatchState.STOPPED) {
                this@StopwatchService.cancelNotification(10001)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    ServiceCompat.stopForeground(this@StopwatchService, ServiceCompat.STOP_FOREGROUND_REMOVE)
                }else{
                    @Suppress("DEPRECATION")
                    stopForeground(true)
                }


                stopSelf() // Stop the service
            }

            // Rebuilds the notification so that its buttons match the paused state.
            if (state == StopwatchState.PAUSED) {
                val contentTitle = getLocalizedContext().getString(R.string.stopwatch) // New title for paused state
                notificationBuilder = buildNotification(contentTitle)
                updateNotification(StopwatchController.reportedMillis)
            }
        }
    }

    private fun updateNotification(millis: Long) {
        // The title shows the time and the text shows the lap count. For example, three laps give
        // "(3) " followed by the localized lap word, and no laps show the stopwatch label.
        val timeText = formatElapsed(millis)
        notificationBuilder.setContentTitle(timeText)

        val laps = StopwatchController.laps
        if (laps.isEmpty()) {
            notificationBuilder.setContentText(getLocalizedContext().getString(R.string.stopwatch))
        } else {
            val lapText = "(${laps.size}) " + getLocalizedContext().getString(R.string.lap)
            notificationBuilder.setContentText(lapText)
        }

        notificationManager.notify(10001, notificationBuilder.build())
    }

    override fun onDestroy() {
        // Unregister EventBus and remove the stopwatch listener
        eventBus.unregister(this)
        // Detaches the listener so the controller stops calling into this destroyed service.
        StopwatchController.listeners.remove(updateListener)
        super.onDestroy()
    }

    private fun getLocalizedContext(): Context {
        return context
    }


    companion object {
        const val noneId: Int = 0

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StopwatchService::class.java)
            // On Android O and later the service must call startForeground soon after this call,
            // which onStartCommand does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
