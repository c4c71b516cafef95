/*
 * Checks that rows written through the Room DAOs of the shared AppDatabase read back intact. It
 * covers an alarm with its day list, read both directly and through the LiveData list, and a
 * reminder and a timer whose TimerState is stored, replaced and deleted. Queries are called
 * straight from the test. The LiveData observer gets rows only once the main looper is idled.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain.ModelReminder
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerState
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * getDatabase hands out one instance for the whole process, so rows of earlier tests can
     * remain; each check therefore selects rows by the ids it saved.
     */
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun alarmIsStoredAndReadBackThroughTheListsLiveData() {
        // Every list the LiveData emits is appended in order, so the last entry is the newest
        // state.
        val seen = ArrayList<List<ModelAlarm>>()
        db.daoQuery().getAlarmAll().observeForever { seen.add(it) }
        val id = db.daoQuery().insertAlarm(
            ModelAlarm(0, title = "Wake", milisecond = 1234L, days = arrayListOf(1, 3, 5), isEnabled = true, hours = 7, minute = 30)
        ).toInt()

        val stored = db.daoQuery().getAlarm(id)!!
        assertEquals(arrayListOf(1, 3, 5), stored.days)
        assertEquals(1234L, stored.milisecond)
        assertEquals(true, stored.isEnabled)
        ShadowLooper.idleMainLooper()
        // the observer sees the row once Room's invalidation has run on its executor
        for (i in 0 until 50) {
            // Polls at most 50 times, 20 ms apart (about one second), idling the main looper each
            // round so posted LiveData updates are delivered.
            if (seen.lastOrNull()?.any { it.id == id } == true) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Wake", seen.last().single { it.id == id }.title)
        // An id with no row is expected to read as null rather than throw.
        assertNull(db.daoQuery().getAlarm(id + 1))
    }

    @Test
    fun reminderAndTimerWithItsStateAreStoredAndReadBack() {
        val reminderId = db.daoReminder().insertOrUpdateTimer(
            ModelReminder(0, "Call mum", System.currentTimeMillis() + 60_000, repeatMode = "weekly")
        ).toInt()
        assertEquals("Call mum", db.daoReminder().getReminder(reminderId).title)
        assertEquals(listOf(reminderId), db.daoReminder().getReminderDailyRepeatMode(System.currentTimeMillis(), "weekly").map { it.id })
        // Filtering to this id keeps other rows from affecting the check: a reminder still due a
        // minute ahead must not count as complete.
        assertEquals(emptyList<Int>(), db.daoReminder().getReminderComplete(System.currentTimeMillis()).map { it.id }.filter { it == reminderId })

        val timerId = db.TimerDao().insertOrUpdateTimer(
            Timer(null, 90, TimerState.Running(90_000, 30_000), true, "uri", "Beep", "Tea", 5L)
        ).toInt()
        assertEquals(TimerState.Running(90_000, 30_000), db.TimerDao().getTimer(timerId).state)
        // Saving under the same id is expected to replace the row, so the list then returns the
        // paused state.
        db.TimerDao().insertOrUpdateTimer(db.TimerDao().getTimer(timerId).copy(state = TimerState.Paused(90_000, 20_000)))
        assertEquals(TimerState.Paused(90_000, 20_000), db.TimerDao().getTimers().single { it.id == timerId }.state)
        db.TimerDao().deleteTimer(timerId)
        assertNull(db.TimerDao().getTimer(timerId))
    }
}
