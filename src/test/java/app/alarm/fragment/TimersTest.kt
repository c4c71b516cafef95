/*
 * Robolectric tests of the timer page as the user drives it: adding and editing timers through the
 * sheet and its time picker, the row buttons, the ringing finish notification, the foreground
 * TimerService seen from the background, and timers stored as running. Dialogs are reached through
 * the latest shown dialog, and rows by laying the list out and finding the holder of a timer's
 * position. Time moves only through advance(), which steps the main looper one second at a time
 * and waits with settle() for repository threads after each step. Results land asynchronously, so
 * checks go through await(), which idles the looper and polls the condition for about three
 * seconds before failing.
 */
package app.alarm.fragment

import alarm.list.TimerAdapter
import alarm.util.PrefsHelper
import alarm.util.ringtonePlayer
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.service.ShowTimerNotification
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerService
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerState
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The timer page (page 2 of the main screen) as the user drives it. The database is one per
 * process, so each test starts and ends with empty tables; the first open seeds timers 1-3
 * (300 s "Boil eggs", 200 s "Hot water", 900 s "Drink water").
 */
@RunWith(RobolectricTestRunner::class)
class TimersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same database serves every test, which is why setUp and tearDown both clear it.
     */
    private val db = AppDatabase.getDatabase(app)
    private val dao = db.TimerDao()
    private var controller: ActivityController<MainActivityNew>? = null
    /**
     * Throws until openTimers() or a test has set the controller.
     */
    private val activity get() = controller!!.get()

    @Before
    fun setUp() {
        db.clearAllTables()
        // Granted so the app's notifications are posted and can be read back from the shadow
        // manager.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Page 2 makes the main activity open on the timers.
        PrefsHelper.setIntPref(app, "FRAGMENTTYPE", 2)
        // Android creates the manifest's providers before MyApp runs; Robolectric creates none.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // The process lifecycle reports the stop after a delay; it carries over to the next test.
        toBackground()
        // Waits for pending repository threads so their writes cannot land after the tables are
        // cleared.
        settle()
        db.clearAllTables()
    }

    @Test
    fun addTimerThroughTheSheet() {
        openTimers()
        val sheet = addSheet()
        val picker = sheet.open(R.id.linePickTime)
        // picker_2 holds minutes and picker_3 seconds: 2 min 30 s is 150 s, shown as "00:02:30".
        pick(picker, R.id.picker_2, 2)
        pick(picker, R.id.picker_3, 30)
        picker.click(R.id.txtOk)
        assertEquals("00:02:30", sheet.text(R.id.txtTime))
        sheet.findViewById<TextView>(R.id.edit_text).text = "Tea"
        // A new timer starts with vibration on; this one click turns it off.
        sheet.click(R.id.lineVibration)
        sheet.click(R.id.lineRingtone)
        val request = shadowOf(activity).nextStartedActivityForResult
        // The ringtone screen is started for a result; the test answers it with the "title" and
        // "path" extras the sheet reads.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("title", "Piano").putExtra("path", "content://sounds/piano"))
        sheet.click(R.id.txtOk)

        // Three seeded timers plus the new one make four, and saving closes the sheet.
        await { dao.getTimers().size == 4 && !sheet.isShowing }
        val added = dao.getTimers().single { it.label == "Tea" }
        assertEquals(150, added.seconds)
        assertEquals(TimerState.Idle, added.state)
        assertFalse(added.vibrate)
        assertEquals("Piano" to "content://sounds/piano", added.soundTitle to added.soundUri)
        // The row appears only after the list has been updated, so it is awaited.
        await { rowTime(added.id!!) == "00:02:30" }
        // The next new timer starts from the last saved label and sound.
        val next = addSheet()
        assertEquals("Tea", next.text(R.id.edit_text))
        assertEquals("Piano", next.text(R.id.txtRingtone))
    }

    @Test
    fun aZeroDurationBecomesOneSecond() {
        openTimers()
        val sheet = addSheet()
        val picker = sheet.open(R.id.linePickTime)
        pick(picker, R.id.picker_2, 0)
        picker.click(R.id.txtOk)
        // A zero duration keeps the picker open and is raised to 1 s, both in the sheet and in
        // activity.timer.
        assertTrue(picker.isShowing)
        assertEquals("00:00:01", sheet.text(R.id.txtTime))
        assertEquals(1, activity.timer.seconds)
    }

    @Test
    fun editTimerThroughTheSheetKeepsTheOtherFields() {
        openTimers()
        // Tapping a row's body opens the edit sheet with that timer's values.
        val sheet = row(2).findViewById<View>(R.id.relMain).open()
        assertEquals("00:03:20", sheet.text(R.id.txtTime))
        assertEquals("Hot water", sheet.text(R.id.edit_text))
        val picker = sheet.open(R.id.linePickTime)
        // The picker is preloaded by splitting 200 s into 0 h, 3 min, 20 s.
        assertEquals(listOf(0, 3, 20), listOf(R.id.picker_1, R.id.picker_2, R.id.picker_3).map { picker.findViewById<NumberPicker>(it).value })
        pick(picker, R.id.picker_3, 45)
        // Each picker change updates the sheet at once, before OK.
        assertEquals("00:03:45", sheet.text(R.id.txtTime))
        pick(picker, R.id.picker_1, 1)
        picker.click(R.id.txtOk)
        assertEquals("01:03:45", sheet.text(R.id.txtTime))
        sheet.findViewById<TextView>(R.id.edit_text).text = "Tea water"
        sheet.click(R.id.txtOk)

        // 1 h 3 min 45 s is 3600 + 180 + 45 = 3825 s.
        await { dao.getTimer(2).seconds == 3825 }
        assertEquals("Tea water", dao.getTimer(2).label)
        await { rowTime(2) == "01:03:45" }
    }

    @Test
    fun startPauseResumeResetAndDeleteFromTheRow() {
        openTimers()
        clickRow(2, R.id.timer_play_pause)
        advance(3)
        // 200 s less 3 s is 197 s, shown as "00:03:17".
        await { rowTime(2) == "00:03:17" && playPauseIcon(2) == R.drawable.ic_pause }
        assertTrue(dao.getTimer(2).state is TimerState.Running)

        clickRow(2, R.id.timer_play_pause)
        await { dao.getTimer(2).state is TimerState.Paused && playPauseIcon(2) == R.drawable.ic_play }
        val paused = dao.getTimer(2).state
        // Two seconds while paused must change neither the stored state nor the row.
        advance(2)
        assertEquals(paused, dao.getTimer(2).state)
        assertEquals("00:03:17", rowTime(2))

        // Resuming goes on from where it was paused.
        clickRow(2, R.id.timer_play_pause)
        advance(1)
        // Resuming counts on from 197 s, so one second later the row reads 196 s.
        await { rowTime(2) == "00:03:16" }
        assertTrue(dao.getTimer(2).state is TimerState.Running)

        clickRow(2, R.id.timer_reset)
        await { dao.getTimer(2).state == TimerState.Idle }
        // A reset timer stays idle while time passes and shows its full 200 s.
        advance(2)
        assertEquals(TimerState.Idle, dao.getTimer(2).state)
        await { rowTime(2) == "00:03:20" }

        clickRow(2, R.id.imgDelete)
        // Delete asks for confirmation first.
        ShadowDialog.getLatestDialog().click(R.id.btnDelete)
        await { dao.getTimer(2) == null }
        // The other two seeded timers stay, in order.
        await { shown().map { it.id } == listOf(1, 3) }
    }

    @Test
    fun aFinishedTimerRingsUntilItsNotificationIsDismissed() {
        val (id, service) = ringingTimer()
        // Dismissing the notification makes its receiver start ShowTimerNotification with status
        // false; that intent is handed to the running service.
        service.withIntent(fireAndTakeService(shadowOf(notifications()).getNotification(id).deleteIntent)).startCommand(0, 2)
        await { shadowOf(service.get()).isStoppedBySelf }
        assertNull(shadowOf(notifications()).getNotification(id))
        assertFalse(vibrating())
        assertNull(ringtonePlayer)
        service.destroy()
    }

    @Test
    fun openingTheAppFromTheFinishNotificationStopsIt() {
        val (id, service) = ringingTimer()
        // The activity is destroyed so the notification tap creates a new one.
        controller!!.pause().stop().destroy()
        shadowOf(notifications()).getNotification(id).contentIntent.send()
        controller = Robolectric.buildActivity(MainActivityNew::class.java, shadowOf(app).nextStartedActivity).setup()
        // The new activity asks ShowTimerNotification to stop ringing.
        val stop = nextStartedService()
        assertEquals(ShowTimerNotification::class.java.name, stop.component!!.className)
        service.withIntent(stop).startCommand(0, 2)
        await { shadowOf(service.get()).isStoppedBySelf }
        assertNull(shadowOf(notifications()).getNotification(id))
        assertFalse(vibrating())
        service.destroy()
    }

    @Test
    fun goingToTheBackgroundWithARunningTimerShowsItInTheTimerService() {
        openTimers()
        clickRow(2, R.id.timer_play_pause)
        advance(1)
        // Discards the services started so far, so the next one recorded comes from going to the
        // background.
        drainStartedServices()

        controller!!.pause().stop()
        toBackground()
        val started = nextStartedService()
        assertEquals(TimerService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(TimerService::class.java, started).create().startCommand(0, 1)
        // One second into 200 s the title reads 199 s, "00:03:19".
        await { shadowOf(service.get()).lastForegroundNotification.title() == "00:03:19" }
        assertEquals(10000, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals("Hot water is running", shadowOf(service.get()).lastForegroundNotification.text())
        advance(2)
        await { shadowOf(service.get()).lastForegroundNotification.title() == "00:03:17" }

        // Pausing the only running timer makes the service stop itself.
        clickRow(2, R.id.timer_play_pause)
        await { shadowOf(service.get()).isStoppedBySelf }
        service.destroy()
    }

    @Test
    fun timersStoredAsRunningAreCountedAgainOnReturn() {
        // As a process that was killed while the timer ran leaves it.
        val id = dao.insertOrUpdateTimer(Timer(null, 900, TimerState.Running(900_000, 500_000), true, "", "", "Tea", 0)).toInt()
        openTimers()
        advance(2)
        await { rowTime(id) == "00:08:18" }
        assertTrue(dao.getTimer(id).state is TimerState.Running)
    }

    /** A timer of 2 s that has run out: its ShowTimerNotification is running, posted and ringing. */
    private fun ringingTimer(): Pair<Int, ServiceController<ShowTimerNotification>> {
        val sound = "android.resource://${app.packageName}/${R.raw.sleep_1}"
        // Registers the raw sound with the shadow player so it can be loaded and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(sound)), ShadowMediaPlayer.MediaInfo(1000, 0))
        val id = dao.insertOrUpdateTimer(Timer(null, 2, TimerState.Idle, true, sound, "Harp", "Eggs", 0)).toInt()
        openTimers()
        clickRow(id, R.id.timer_play_pause)
        // After one second the services from starting are dropped; two more seconds run the 2 s
        // timer out.
        advance(1)
        drainStartedServices()
        advance(2)
        val started = nextStartedService()
        assertEquals(ShowTimerNotification::class.java.name, started.component!!.className)
        // status true asks the service to show the finish notification and ring.
        assertTrue(started.getBooleanExtra("status", false))
        await { dao.getTimer(id).state == TimerState.Finished }
        val service = Robolectric.buildService(ShowTimerNotification::class.java, started).create().startCommand(0, 1)
        // The finish notification is posted under the timer's own id.
        await { shadowOf(notifications()).getNotification(id)?.title() == app.getString(R.string.timer_end) }
        assertEquals("Eggs", shadowOf(notifications()).getNotification(id).text())
        await { ringtonePlayer?.isPlaying == true }
        assertTrue(vibrating())
        await { rowTime(id) == "00:00:00" }
        return id to service
    }

    private fun drainStartedServices() {
        // Each call pops one recorded start until none are left.
        while (shadowOf(app).nextStartedService != null) Unit
    }

    private fun nextStartedService(): Intent {
        var started: Intent? = null
        // The lambda stores the first recorded start it sees, so the wait ends as soon as one
        // exists.
        await { started = shadowOf(app).nextStartedService; started != null }
        return started!!
    }

    /** Sends a notification's PendingIntent and returns the service intent its receiver starts. */
    private fun fireAndTakeService(pendingIntent: PendingIntent): Intent {
        pendingIntent.send()
        val started = nextStartedService()
        assertEquals(ShowTimerNotification::class.java.name, started.component!!.className)
        // status false asks the service to stop, unlike the true sent when the timer ran out.
        assertFalse(started.getBooleanExtra("status", true))
        return started
    }

    /** ProcessLifecycleOwner reports ON_STOP 700 ms after the last activity stops. */
    private fun toBackground() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    private fun openTimers() {
        controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        // Waits until the seeded timers reach the adapter.
        await { shown().isNotEmpty() }
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.timers_list)
    private fun shown() = (list().adapter as TimerAdapter).currentList.map { it as Timer }

    private fun row(id: Int): View {
        val list = list()
        // Lays the list out at a fixed size so holders for its current contents are bound before
        // the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A missing id gives index -1, no holder, and a failure at !!.
        return list.findViewHolderForAdapterPosition(shown().indexOfFirst { it.id == id })!!.itemView
    }

    private fun playPauseIcon(id: Int) = shadowOf(row(id).findViewById<ImageView>(R.id.timer_play_pause).drawable).createdFromResId
    private fun rowTime(id: Int) = row(id).findViewById<TextView>(R.id.timer_time).text.toString()
    private fun addSheet() = activity.findViewById<View>(R.id.imgAdd).open()

    /** Clicks the view and returns the dialog that opens. */
    private fun View.open(): Dialog {
        performClick()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.open(id: Int) = findViewById<View>(id).open()
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun clickRow(id: Int, viewId: Int) = row(id).findViewById<View>(viewId).performClick()

    private fun pick(dialog: Dialog, pickerId: Int, value: Int) {
        val picker = dialog.findViewById<NumberPicker>(pickerId)
        val old = picker.value
        picker.value = value
        // Setting the value in code does not call the listener, so the test calls it with the old
        // and new values.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
    }

    private fun vibrating() = shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating
    private fun notifications() = app.getSystemService(NotificationManager::class.java)
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /** Moves the clock on second by second, letting each tick's database write land in order. */
    private fun advance(seconds: Int) {
        settle()
        repeat(seconds) {
            // One second per step, so each tick's database write settles before the next tick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            settle()
        }
    }

    /**
     * Repository work runs on plain threads of its own (named Thread-N) and posts back to the main
     * looper; waits until a few rounds of that have finished.
     */
    private fun settle() = repeat(3) {
        // Repeated three times because finished work can post back and start another such thread.
        await { Thread.getAllStackTraces().keys.none { it.name.startsWith("Thread-") } }
    }

    private fun await(condition: () -> Boolean) {
        // 150 rounds with 20 ms sleeps give roughly three seconds.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }
}
