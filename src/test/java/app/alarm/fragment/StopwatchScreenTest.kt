/*
 * Robolectric tests that drive the stopwatch screen shown by ActivityFragmentViewer: starting and
 * pausing, laps, reset, sharing the laps, and the buttons of the background notification. Each
 * test gets its fragment from open(), which builds and sets up the activity, drains the main
 * looper and takes the fragment from the container. Time passes through run(), which lets the
 * ticker thread work in real time and then moves the looper clock so its posted updates show. The
 * stopwatch state is reached through StopwatchController outside any activity, so tearDown
 * destroys the activity first and then resets the controller and drops its listeners before the
 * next test.
 */
package app.alarm.fragment

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityFragmentViewer
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StopwatchScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null until open() runs, so tearDown skips the activity steps for a test that fails
     * before opening it.
     */
    private var controller: ActivityController<ActivityFragmentViewer>? = null

    @After
    fun tearDown() {
        controller?.let {
            // The notification test has already paused and stopped the activity, so pause and stop
            // are only driven from a resumed state.
            if (it.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) it.pause().stop()
            it.destroy()
        }
        // The stopwatch lives in statics that outlast a test; its Timer thread must stop too.
        StopwatchController.reset()
        StopwatchController.listeners.clear()
    }

    private fun open(intent: Intent? = null): StopwatchFragment {
        // A null intent gives the viewer's default launch; setup() takes the activity through
        // create, start and resume.
        controller = Robolectric.buildActivity(ActivityFragmentViewer::class.java, intent).setup()
        // Posted fragment work must run before the container is searched.
        idle()
        // The cast also checks that the container holds the stopwatch and not some other fragment.
        return controller!!.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as StopwatchFragment
    }

    /** Lets the 8 ms ticker thread run for [ms] and moves the main looper's clock as far. */
    private fun run(ms: Long) {
        // Sleeping first lets the real thread post its ticks, which the idle below then runs.
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The drawable's source resource id lets tests compare the button against R.drawable.ic_play
     * or ic_pause.
     */
    private fun icon(f: StopwatchFragment) = shadowOf(f.binding.toggleButton.drawable).createdFromResId

    /**
     * Gives null, and so fails through !!, when no holder is bound at that position.
     */
    private fun row(f: StopwatchFragment, position: Int, id: Int): String =
        f.binding.stopwatchList.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun settingsStopwatchRowOpensTheStopwatchScreen() {
        // Under Robolectric the click only records the intent to start, so the test opens the
        // viewer with that intent itself.
        val settings = Robolectric.buildActivity(ActivitySettingNew::class.java).setup().get()
        settings.binding.lineStopWatch.performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(ActivityFragmentViewer::class.java.name, started.component!!.className)
        // A fresh stopwatch shows "00:00.00", while after a reset the same view shows "00:00".
        assertEquals("00:00.00", open(started).binding.stopwatchTime.text.toString())
    }

    @Test
    fun startRunsTheTimeAndPauseHoldsIt() {
        val f = open()
        // Lap is hidden until the stopwatch first runs.
        assertEquals(View.GONE, f.binding.stopwatchLap.visibility)
        f.binding.toggleButton.performClick()
        // 300 ms is enough for the shown time to leave zero.
        run(300)
        assertNotEquals("00:00.00", f.binding.stopwatchTime.text.toString())
        assertEquals(R.drawable.ic_pause, icon(f))
        assertEquals(View.VISIBLE, f.binding.stopwatchLap.visibility)
        assertEquals(View.VISIBLE, f.binding.stopwatchReset.visibility)

        f.binding.toggleButton.performClick()
        idle()
        val paused = f.binding.stopwatchTime.text.toString()
        assertNotEquals("00:00.00", paused)
        // Another 200 ms after pausing must leave the text exactly as it was.
        run(200)
        assertEquals(paused, f.binding.stopwatchTime.text.toString())
        assertEquals(R.drawable.ic_play, icon(f))
        // Pausing hides Lap again but keeps Reset.
        assertEquals(View.GONE, f.binding.stopwatchLap.visibility)
        assertEquals(View.VISIBLE, f.binding.stopwatchReset.visibility)
    }

    @Test
    fun lapAddsARowWithItsLapAndTotalTime() {
        val f = open()
        f.binding.toggleButton.performClick()
        run(200)
        f.binding.stopwatchLap.performClick()
        run(200)
        f.binding.stopwatchLap.performClick()
        idle()
        // Two lap clicks give two rows.
        assertEquals(2, f.binding.stopwatchList.adapter!!.itemCount)
        // newest first; the first lap's own time is its total, the second's total is larger
        assertEquals("02", row(f, 0, R.id.lap_order))
        assertEquals("01", row(f, 1, R.id.lap_order))
        assertEquals(row(f, 1, R.id.lap_total_time), row(f, 1, R.id.lap_lap_time))
        assertNotEquals("00:00.00", row(f, 1, R.id.lap_total_time))
        // Both values share one fixed-width format, so string order matches time order, e.g.
        // "00:00.40" > "00:00.20".
        assertTrue(row(f, 0, R.id.lap_total_time) > row(f, 0, R.id.lap_lap_time))
        // The activity's share icon shows once a lap exists.
        assertEquals(View.VISIBLE, controller!!.get().binding.imgShare.visibility)
    }

    @Test
    fun resetClearsTimeAndLaps() {
        val f = open()
        f.binding.toggleButton.performClick()
        run(200)
        f.binding.stopwatchLap.performClick()
        f.binding.toggleButton.performClick()
        idle()
        f.binding.stopwatchReset.performClick()
        idle()
        // Reset brings the time back to the shorter "00:00" form.
        assertEquals("00:00", f.binding.stopwatchTime.text.toString())
        assertEquals(0, f.binding.stopwatchList.adapter!!.itemCount)
        assertEquals(View.GONE, f.binding.stopwatchReset.visibility)
        // With no laps left the share icon is hidden again.
        assertEquals(View.GONE, controller!!.get().binding.imgShare.visibility)
    }

    @Test
    fun shareSendsTheLapText() {
        val f = open()
        f.binding.toggleButton.performClick()
        run(200)
        f.binding.stopwatchLap.performClick()
        idle()
        controller!!.get().binding.imgShare.performClick()
        // Share starts a chooser whose EXTRA_INTENT is the actual ACTION_SEND.
        val chooser = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // Index 2 is the first lap line of the shared text: it starts with "1 " and holds the lap
        // time of the only row; the text is the failure message.
        assertTrue(text, text.lines()[2].startsWith("1 ") && text.lines()[2].contains(row(f, 0, R.id.lap_lap_time)))
    }

    @Test
    fun backgroundNotificationButtonsActOnTheStopwatchAndTheScreen() {
        val f = open()
        f.binding.toggleButton.performClick()
        run(200)
        // Starting the stopwatch asks for StopwatchService; Robolectric only records that, so the
        // test builds and starts the service itself.
        val started = shadowOf(app).nextStartedService
        assertEquals(StopwatchService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(StopwatchService::class.java, started).create().startCommand(0, 1).get()
        // 10001 is the notification id used below to read it back.
        assertEquals(10001, shadowOf(service).lastForegroundNotificationId)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The activity goes to the background, but the held fragment is still checked, so the
        // notification actions must reach it.
        controller!!.pause().stop()

        // running: pause and lap
        val running = shadowOf(nm).getNotification(10001)
        // While running, action 1 adds a lap and action 0 pauses.
        running.actions[1].actionIntent.send()
        idle()
        assertEquals(1, f.binding.stopwatchList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, f.binding.lineTop.visibility)
        running.actions[0].actionIntent.send()
        idle()
        assertEquals(StopwatchController.StopwatchState.PAUSED, StopwatchController.state)
        assertEquals(R.drawable.ic_play, icon(f))

        // paused: start and reset
        val paused = shadowOf(nm).getNotification(10001)
        // While paused, action 1 resets: the time returns to zero, laps are cleared, the
        // notification is removed and the service stops itself.
        paused.actions[1].actionIntent.send()
        idle()
        assertEquals("00:00", f.binding.stopwatchTime.text.toString())
        assertEquals(0, f.binding.stopwatchList.adapter!!.itemCount)
        assertNull(shadowOf(nm).getNotification(10001))
        assertTrue(shadowOf(service).isStoppedBySelf)

        // its tap opens the stopwatch screen
        running.contentIntent.send()
        // The content intent of the earlier notification is still held and opens the viewer again.
        assertEquals(ActivityFragmentViewer::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
