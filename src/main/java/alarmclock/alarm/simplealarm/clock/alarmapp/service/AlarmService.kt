/*
 * Runs the ringing side of an alarm as a foreground service. Each start command carries an alarm
 * id and a status flag, and a background coroutine then decides whether to ring or to stop. For a
 * true status it loads the alarm row and replaces the placeholder foreground notification with a
 * full-screen one that has snooze and dismiss actions. It then starts vibration and the shared
 * ringtonePlayer. For a false status, or when the alarm row no longer exists, it cancels vibration
 * and sound, removes the notification and stops itself. The notification channel must exist before
 * any startForeground call, so onCreate builds it first.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.service

import alarm.util.cancelNotification
import alarm.util.getLocalizedResources
import alarm.util.playRingtone
import alarm.util.previewIntent
import alarm.util.ringtonePlayer

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.AlarmDismassReceiver
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.SnoozReceiver
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.locale.LocaleHelper
import alarm.util.PrefsHelper

class AlarmService : Service() {


    override fun onBind(intent: Intent?): IBinder? {
        TODO()
    }

    companion object{
        /**
         * The system fixes a channel's settings once the channel exists, so changing its sound,
         * vibration or importance needs a new id here.
         */
        private const val CHANNEL_ID = "alarm_channel_new_service"
    }

    lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating the channel here makes sure it exists before onStartCommand posts any
        // foreground notification on it.
        createChanel()
    }

    fun createChanel() {

        // Channels only exist from Android O onward; below it the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getChannelId(),
                "Alarm Fire lable",
                NotificationManager.IMPORTANCE_HIGH
            )
            // High importance plus DND bypass lets the alarm appear as a heads-up even in Do Not
            // Disturb. Sound, vibration and lights are off because the service drives the ringtone
            // and vibrator itself, so the channel would otherwise add a second sound.
            channel.setBypassDnd(true)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)

            notificationManager.createNotificationChannel(channel)
        }


    }

    fun getChannelId(): String {
        return CHANNEL_ID
    }


    /**
     * Posts a placeholder notification so the service enters the foreground at once. initAlarm
     * later calls startForeground with the same id, which replaces this notification rather than
     * adding a second one.
     */
    private fun startForegroundWithDefaultNotification(id: Int) {
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Alarm Service")
            .setContentText("Initializing...")
        notificationBuilder.setSmallIcon(android.R.drawable.ic_lock_idle_alarm)

        val notification = notificationBuilder.build()
        startForeground(id, notification)
    }




    override fun onStartCommand(intent: Intent?, flags: Int, se: Int): Int {
        super.onStartCommand(intent, flags, se)




        intent?.let {
            // Without the extra the id is -1, and no placeholder foreground is started, but the
            // database lookups below still run with -1.
            val alarmId = it.getIntExtra("ALARM_ID", -1)

            // A service started with startForegroundService must call startForeground within a few
            // seconds. The database work below runs later on another thread, so this call cannot
            // wait for it.
            if (it.hasExtra("ALARM_ID")) {
                // Always start foreground immediately
                startForegroundWithDefaultNotification(alarmId)
            }

            GlobalScope.launch(Dispatchers.IO) {
                val context = applicationContext



                // A count of zero means the alarm row is gone, so whatever this service is playing
                // is torn down no matter what the status extra says.
                val alarmCount = AppDatabase.getDatabase(context).daoQuery().getAlarmCount(alarmId)
                if (alarmCount == 0) {

                    // Stop vibration
                   val vibrator = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                    vibrator.cancel()

                    // Stop ringtone if playing
                    try {
                        // ringtonePlayer is shared through alarm.util, and nulling it after
                        // release stops later code from reusing a released player. Exceptions from
                        // stop or release are ignored so teardown continues.
                        ringtonePlayer?.apply {
                            stop()
                            release()
                        }
                        ringtonePlayer = null
                    }catch (e: Exception) {
                    }

                    // Notification removal only runs on N and above; stopSelf below runs on every
                    // version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Cancel the notification and stop foreground service
                        this@AlarmService.cancelNotification(alarmId)
                        stopForeground(Service.STOP_FOREGROUND_REMOVE)
                        stopForeground(true)
                    }

                    // Stop the service
                    stopSelf()
                    return@launch
                }

                // True means ring; false, including a missing extra, goes to the stop branch.
                val alarmStatus = it.getBooleanExtra("status", false)
                if (alarmStatus) {
                    // initialize the alarm notification
                    val alarmlist: List<ModelAlarm> =
                        AppDatabase.getDatabase(context).daoQuery().getAlarmSingle(alarmId)
                    if (alarmlist.isNotEmpty()) {
                        // Only the first row is used if the query returns several.
                        val alarm: ModelAlarm = alarmlist.first()
                        // Called before vibration and sound so the full alarm notification is in
                        // place when ringing starts.
                        initAlarm(alarmId, alarm)
                        val shouldVibrate = alarm.vibrate
                        if (shouldVibrate) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Timings alternate off and on: wait 500 ms, vibrate 500 ms. A
                                // repeat index of 0 repeats the pattern until dismiss or snooze
                                // cancels it. Below O there is no vibration.
                                val delay = LongArray(2) { 500L }
                                val vibrator = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                                vibrator.vibrate(VibrationEffect.createWaveform(delay, 0))
                            }
                        }


                        // An empty sound title means no ringtone was chosen, so the alarm only
                        // vibrates or stays silent.
                        if (alarm.soundTitle.length > 0) {
                            playRingtone(this@AlarmService, alarm.soundUri)
                        }
                    }


                } else {

                    // Stop vibration
                    val vibrator = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                    vibrator.cancel()

                    // Snooze state logic
                    if (it.hasExtra("snooze")) {
                        // No alarm state to update for snooze



                    } else {
                        // Update the alarm snooze state
                        val alarm =
                            AppDatabase.getDatabase(applicationContext).daoQuery().getAlarm(alarmId)
                        alarm.isSnooze = false
                        AppDatabase.getDatabase(applicationContext).daoQuery().updateAlarm(alarm)
                    }

                    // Sent in both the snooze and the dismiss case, after the database write, so a
                    // receiver that reads alarms sees the cleared flag.
                    sendBroadcast(Intent("alarmsSend").putExtra("snooze", "snooze"))

                    // Stop ringtone if playing
                    try {
                        ringtonePlayer?.apply {
                            stop()
                            release()
                        }
                        ringtonePlayer = null
                    } catch (e: Exception) {
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Cancel the notification and stop foreground service
                        this@AlarmService.cancelNotification(alarmId)
                        stopForeground(Service.STOP_FOREGROUND_REMOVE)
                        stopForeground(true)
                    }

                    // Stop the service
                    stopSelf()


                }
            }


        }


        // Returns the base Service default start mode; the work above continues in the coroutine
        // after this returns.
        return super.onStartCommand(intent, flags, se)
    }

    /**
     * Builds the ringing notification for one alarm and makes it the foreground notification under
     * the same id as the placeholder.
     */
    fun initAlarm(id: Int, modelAlarm: ModelAlarm) {

        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        // The pattern "hh:mm a" gives 12-hour time, so an alarm at 19:05 shows as "07:05 PM", with
        // the AM/PM marker in the device locale.
        val time = simpleDateFormat.format(Date(modelAlarm.milisecond)).toString()

        val intent = this.previewIntent(id)

        // The saved language code defaults to "en", and the localized context it yields is only
        // used for the fallback title.
        val languageCode: String = PrefsHelper.getStringPref(applicationContext, "LANGUAGE_SELECT", "en") // Load the saved language code
        val context: Context = LocaleHelper.applyLocale(this, languageCode) // Apply the language to the context


        // Set default title if not already set
        if (modelAlarm.title.isEmpty()) {
            // The change is made on the in-memory object only; nothing here writes it to the
            // database.
            modelAlarm.title = context.getString(R.string.simple_alarm) // Use a default title from resources
        }

        // Construct the intent to dismiss the alarm
        val dismissIntent = Intent(this, AlarmDismassReceiver::class.java).apply {
            // The dismiss and snooze pending intents share the alarm id as request code but stay
            // distinct because their target receivers differ. FLAG_UPDATE_CURRENT refreshes their
            // extras when the same alarm rings again.
            putExtra("ALARM_ID", modelAlarm.id)
            putExtra("Alarm_Channel", "channelId")
        }

        // Create a pending intent for the dismiss action
        val pendingDismissIntent = PendingIntent.getBroadcast(
            this, modelAlarm.id, dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build the notification
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle(modelAlarm.title)
            setContentText(time)
            setContentIntent(intent)
            setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            // Notification flags: ongoing (2), auto-cancel (16), high priority (128)
            setOngoing(true)
            setAutoCancel(false)
            setChannelId(CHANNEL_ID)
            setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // The full-screen intent lets the preview screen open over the lock screen; the same
            // intent also handles a tap on the notification.
            setFullScreenIntent(intent, true)
            // Swiping the notification away fires the same dismiss broadcast as the Dismiss
            // button.
            setDeleteIntent(pendingDismissIntent) // Set the delete intent once

            // Add alarm actions
            val snoozeTitle = this@AlarmService.getLocalizedResources().getString(R.string.snooze)
            // For snooze action
            val pendingSnoozIntent = PendingIntent.getBroadcast(
                this@AlarmService,
                modelAlarm.id,
                Intent(this@AlarmService, SnoozReceiver::class.java).putExtra("ALARM_ID", modelAlarm.id),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )



            addAction(
                R.drawable.ic_alarm,
                snoozeTitle,
                pendingSnoozIntent
            )
            // Use the localized resource for the dismiss action
            val dismissTitle =  this@AlarmService.getLocalizedResources().getString(R.string.dismiss)


            addAction(R.drawable.ic_alarm, dismissTitle, pendingDismissIntent)




            // The notification itself is silent; the ringtone is played by playRingtone in
            // onStartCommand.
            setSound(null)
        }

        // Build the notification and start foreground
        val notification = notificationBuilder.build()
        try {
            // From Android 14 a foreground service type must be passed, and special use is the
            // type given here. A failing startForeground is swallowed, which leaves the
            // placeholder notification showing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    id,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                )
            } else {
                startForeground(id, notification)
            }
        }catch (e: Exception) {

        }
    }




}
