/*
 * Keeps an ongoing foreground notification that shows the first running timer's elapsed time, or
 * stops itself when no timer is running. Each start command applies the saved language to a local
 * context and posts a placeholder notification under id 10000. It then reads the timers from the
 * reminder repository and replaces that notification, or tears the service down. While the service
 * is alive it is registered on the default EventBus: each TimerEvent.Idle repeats the repository
 * refresh, and a StopTimerEvent stops the service. isStopped is set by either stop path and
 * cleared on each start command, and it makes later Idle events do nothing.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.timerutils

import alarm.util.formatElapsed
import alarm.util.getReminderRepository

import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import events.StopTimerEvent
import app.locale.LocaleHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimerService : Service() {
    private val eventBus: EventBus = EventBus.getDefault()
    /**
     * Set whenever the service stops itself and reset by onStartCommand; the Idle handler checks
     * it so an event arriving after teardown does not post the notification again.
     */
    private var isStopped = false
    /**
     * Assigned at the start of onStartCommand, and every string lookup goes through
     * getLocalizedContext, so a lookup before the first start command throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localContext: Context

    companion object {
        const val DEFAULT_ID = 0
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Falls back to "en" when no language has been saved; every notification string below is
        // resolved through the returned context, so it uses the chosen language rather than the
        // system one.
        val languageCode = PrefsHelper.getStringPref(this, "LANGUAGE_SELECT", "en")
        this.localContext = LocaleHelper.applyLocale(this, languageCode)

        // Cleared so that a service started again after a stop reacts to Idle events once more.
        isStopped = false

        val largeNotificationBuilder: Notification

        // Handle Deprecated Methods if version is >= Android U
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            largeNotificationBuilder = buildNotification(
                getLocalizedContext().getString(R.string.app_name),
                getLocalizedContext().getString(R.string.timers_notification_msg)
            )
            // startForeground runs at once, before the asynchronous repository lookup, with the
            // generic app-name text; the three-argument form with the special-use type is used
            // only from API 34.
            startForeground(
                10000,
                largeNotificationBuilder,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            largeNotificationBuilder = buildNotification(
                getLocalizedContext().getString(R.string.app_name),
                getLocalizedContext().getString(R.string.timers_notification_msg)
            )
            startForeground(10000, largeNotificationBuilder)
        }

        // getTimers answers through a callback and only Running timers count. The first one
        // supplies the tick, and when it has no label the number of running timers picks the
        // plural form: two unlabeled running timers give the quantity string for 2.
        this.getReminderRepository().getTimers { entities ->
            val timers = entities.filter { it.state is TimerState.Running }
            if (timers.isNotEmpty()) {
                val firstTimer = timers.first()
                val content = formatElapsed((firstTimer.state as TimerState.Running).tick)
                val title = if (firstTimer.label.isNotEmpty()) {
                    getLocalizedContext().getString(R.string.timer_single_notification_label_msg, firstTimer.label)
                } else {
                    getLocalizedContext().resources.getQuantityString(R.plurals.timer_notification_msg,timers.size, timers.size)
                }
                // Any exception, including a missing id, leaves the notification unchanged, so the
                // service stays in the foreground with the earlier text.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // a timer without an id skips the notification update
                        firstTimer.id!!.toInt()
                        // Reusing id 10000 from the initial call replaces the placeholder instead
                        // of posting a second notification.
                        startForeground(10000, buildNotification(content, title), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
                    } else {
                        // a timer without an id skips the notification update
                        firstTimer.id!!.toInt()
                        startForeground(10000, buildNotification(content, title))
                    }
                } catch (e: Exception) {

                }
            } else {
                // With no running timer the service marks itself stopped, drops the notification
                // and ends.
                isStopped = true

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopForeground(true)
                }
                stopSelf()
            }
        }

        // START_STICKY lets the system recreate the service, and that recreation runs this
        // running-timer check again.
        return Service.START_STICKY
    }

    /**
     * On API 26+ creates the silent "Timer_service" channel before building, so the channel exists
     * whenever this notification is posted; creating it again with the same id does not change its
     * importance or sound. The result is ongoing and not auto-cancelled, and a tap opens
     * MainActivityNew with extra mode 2.
     */
    private fun buildNotification(title: String, content: String): Notification {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "Timer_service"
            val channelName = "Timer"
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val notificationChannel = NotificationChannel(id, channelName, importance)
            notificationChannel.setSound(null, null)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // Setup Notification
        val builder = NotificationCompat.Builder(this, "Timer_service")
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setSmallIcon(R.drawable.icon_timer)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setSound(null)
        builder.setOngoing(true)
        builder.setShowWhen(false)
        builder.setAutoCancel(false)
        builder.setCategory("timer")

        val resultIntent = Intent(this, MainActivityNew::class.java)

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        resultIntent.putExtra("mode", 2) // 2 for timer

        // Request code 102 with FLAG_UPDATE_CURRENT makes each rebuild reuse the matching
        // PendingIntent and refresh its extras rather than create another.
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            102, // Timer service id is 102
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder.setContentIntent(resultPendingIntent)

        builder.setChannelId("Timer_service")
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        return builder.build()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Pairs with unregister in onDestroy; the two @Subscribe methods receive events only
        // between these calls.
        eventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    // Refresh the timer notification unless the service has been stopped
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimerEvent.Idle) {
        if (isStopped)
            return

        // Same refresh as in onStartCommand, run on the main thread for each Idle event.
        this.getReminderRepository().getTimers { entities ->
            val timers = entities.filter { it.state is TimerState.Running }
            if (timers.isNotEmpty()) {
                val firstTimer = timers.first()
                val content = formatElapsed((firstTimer.state as TimerState.Running).tick)
                val title = if (firstTimer.label.isNotEmpty()) {
                    getLocalizedContext().getString(R.string.timer_single_notification_label_msg, firstTimer.label)
                } else {
                    getLocalizedContext().resources.getQuantityString(R.plurals.timer_notification_msg,timers.size, timers.size)
                }

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // a timer without an id skips the notification update
                        firstTimer.id!!.toInt()
                        startForeground(10000, buildNotification(content, title), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
                    } else {
                        // a timer without an id skips the notification update
                        firstTimer.id!!.toInt()
                        startForeground(10000, buildNotification(content, title))
                    }
                } catch (e: Exception) {

                }
            } else {
                isStopped = true

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopForeground(true)
                }
                stopSelf()
            }
        }

    }

    /**
     * Stops unconditionally, even while the repository still holds running timers; isStopped then
     * blocks Idle refreshes until a new start command.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StopTimerEvent) {
        isStopped = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopForeground(true)
        }
        stopSelf()
    }

    /**
     * Throws if called before onStartCommand has assigned localContext.
     */
    fun getLocalizedContext(): Context {
        return localContext
    }
}
