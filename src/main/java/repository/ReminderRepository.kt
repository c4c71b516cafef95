package repository

import alarm.util.ensureBackgroundThread
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.database.TimerDao
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer
import android.content.Context
import android.content.SharedPreferences
import converter.TimerConverter

/**
 * The timers' repository: table myTimer through TimerDao, and the last used timer configuration
 * (pref TIMER_LAST_CONFIG) in the app's prefs file. Database work runs off the main thread and
 * the callbacks are called on that thread.
 */
class ReminderRepository(context: Context) {
    val timerDao: TimerDao = AppDatabase.getDatabase(context).TimerDao()

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun getTimers(callback: (List<Timer>) -> Unit) {
        ensureBackgroundThread {
            callback(timerDao.getTimers())
        }
    }

    // A timer that is no longer stored gives no callback.
    fun getTimer(timerId: Int, callback: (Timer) -> Unit) {
        ensureBackgroundThread {
            timerDao.getTimer(timerId)?.let(callback)
        }
    }

    fun insertOrUpdateTimer(timer: Timer, callback: (Long) -> Unit) {
        ensureBackgroundThread {
            callback(timerDao.insertOrUpdateTimer(timer))
        }
    }

    fun deleteTimer(timerId: Int, callback: () -> Unit) {
        ensureBackgroundThread {
            timerDao.deleteTimer(timerId)
            callback()
        }
    }

    /**
     * The timer last saved from the sheet, or null when none has been saved yet.
     */
    fun getLastTimer(): Timer? {
        return prefs.getString("TIMER_LAST_CONFIG", null)?.let { TimerConverter.deserialize(it) }
    }
}
