/*
 * Plays a looping bedtime sound in a foreground service and stops it when the countdown in
 * BedTimeState runs out or a start command carries a false status. Each start command first posts
 * a placeholder notification under id 1010. A background coroutine then runs handleServiceLogic
 * under a mutex, so setup and teardown from overlapping commands do not interleave. Ringing
 * replaces the placeholder with a full-screen notification, starts the shared secondaryPlayer and
 * posts a CountdownTicker on the main looper, whose listener calls stopService at zero.
 * stopService releases the player, detaches the ticker and clears the shared BedTimeState fields.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.service

import alarm.util.dismissAlarmIntent
import alarm.util.getLocalizedResources
import alarm.util.previewActivityIntent
import alarm.util.secondaryPlayer

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import bedtime.BedTimeState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import alarm.util.CountdownTicker
import alarm.util.PrefsHelper

class BedTimeService : Service() {


    private val CHANNEL_ID = "bed_channel_service3"


    override fun onBind(intent: Intent?): IBinder? = null

    private val serviceMutex = Mutex()



    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()
    }
    lateinit var notificationManager: NotificationManager
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "BedTime Service Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            serviceChannel.enableLights(false)
            serviceChannel.enableVibration(false)
            serviceChannel.setSound(null, null)

            notificationManager.createNotificationChannel(serviceChannel)

        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID).setContentTitle("Initializing Service").setContentText("Please wait...")
        notificationBuilder.setSmallIcon(R.drawable.ic_logo)

        val notification = notificationBuilder.build()
        // startForeground is called before the coroutine starts so the startForegroundService
        // deadline is met; initBedTime reuses id 1010 to replace this notification.
        startForeground(1010, notification)
        GlobalScope.launch(Dispatchers.IO) {
            intent?.let {
                val bedTimeStatus = it.getBooleanExtra("status", false)
                serviceMutex.withLock { handleServiceLogic(bedTimeStatus) }
            }
        }

        // START_STICKY lets the system restart the service with a null intent, and the let block
        // then skips, leaving only the placeholder notification.
        return START_STICKY
    }

    suspend fun handleServiceLogic(bedTimeStatus: Boolean) {

        if(bedTimeStatus == false){
            stopService()
        }else{
            initBedTime()


            val soundReesId: Int = resources.getIdentifier("sleep_1","raw", packageName)
            val resourceUri: String = "android.resource://$packageName/$soundReesId"
            val defaultSound = Uri.parse(resourceUri).toString()

            val soundLink = PrefsHelper.getStringPref(this, "BedTime_SoundPath" ,defaultSound)

            try {
                // secondaryPlayer is shared through alarm.util; an existing player is reset to
                // idle so that setDataSource can be called on it again.
                if(secondaryPlayer == null){
                    secondaryPlayer = MediaPlayer()
                } else{
                    secondaryPlayer!!.reset()
                }
                var soundUri: Uri = Uri.parse(soundLink)
                grantUriPermission("alarmclock.alarm.simplealarm.clock.alarmapp", Uri.parse(soundLink), Intent.FLAG_GRANT_READ_URI_PERMISSION)

                val audioManager: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                audioManager.mode = AudioManager.MODE_NORMAL;
                // Sets the music stream to its maximum volume before playback, with flag 0 so no
                // volume UI is shown.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,  audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);


                // Playback errors are only printed; the countdown below still starts, so the
                // service keeps running silently until it ends.
                try {
                    secondaryPlayer?.setDataSource(this, soundUri)
                    secondaryPlayer?.prepare()
                    secondaryPlayer?.start()
                    secondaryPlayer?.setLooping(true)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } catch (e: SecurityException) {

            }


            // The handler is bound to the main looper, so the ticker runs on the main thread
            // rather than in this IO coroutine.
            BedTimeState.handler = Handler(Looper.getMainLooper())
            BedTimeState.ticker = CountdownTicker();

            BedTimeState.handler?.post(BedTimeState.ticker!!)


            // Stop the service once the countdown has run out
            BedTimeState.listener = { remaining, total ->
                if(remaining <= 0)
                {
                    stopService()
                }



            }


        }

    }




    private fun initBedTime(){
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        // The notification shows the time the session started, not a scheduled time, in 12-hour
        // format.
        val time = simpleDateFormat.format(Date()).toString()

        val intent = this.previewActivityIntent()
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle("BedTime")
            setContentText(time)
            setContentIntent(intent)
            setFullScreenIntent(intent, true)
            setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setOngoing(true)
        }

        val dismissTitle = this.getLocalizedResources().getString(R.string.dismiss)


        notificationBuilder.addAction(
            R.drawable.ic_alarm,
            dismissTitle,
            this.dismissAlarmIntent()
        )
        // Swiping the notification away sends the same dismiss intent as the Dismiss action.
        notificationBuilder.setDeleteIntent(this.dismissAlarmIntent())



        val notification = notificationBuilder.build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                1010, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        }else{
            startForeground(1010, notification)
        }
    }







    private fun stopService() {
        // Stop ringtone if playing
        try {
            secondaryPlayer?.apply {
                try {
                    // stop throws IllegalStateException when the player was never prepared, for
                    // example after a failed setDataSource. It is caught so that release still
                    // runs.
                    stop()
                } catch (e: IllegalStateException) {
                }
                release()
            }
            secondaryPlayer = null

            // Stop the timer when service is stopped
            BedTimeState.ticker?.let { ticker ->
                BedTimeState.handler?.removeCallbacks(ticker)
            }

            // Reset the timer state
            BedTimeState.handler = null
            BedTimeState.ticker = null
            // Replacing the listener with a no-op keeps any later countdown callback from calling
            // stopService on this service again.
            BedTimeState.listener = { _, _ -> }

            // Notification removal only runs on N and above, while stopSelf runs on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(Service.STOP_FOREGROUND_REMOVE)

            }


            stopSelf()
        } catch (e: Exception) {
        }
    }



}
