package u

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerService
import android.content.Context
import android.content.Intent
import android.os.Build

object TimerServiceHelper {
    /**
     * Starts the running-timer service; from Android O on as a foreground service.
     */
    @JvmStatic
    fun start(context: Context) {
        val intent = Intent(context, TimerService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
