/*
 * Exercises the bedtime feature through its page in the main screen, its time and sound dialogs,
 * and the service and sleep screen that start when the bedtime fires. Settings go through
 * PrefsHelper, and scheduling is checked on the AlarmManager shadow of the context that set it.
 * fire() arms, fires and starts BedTimeService, then waits for its IO work to set
 * BedTimeState.listener. idle() runs due main-looper tasks, idleFor() moves the looper clock to
 * drive the countdown, and the statics in BedTimeState and secondaryPlayer are cleared after each
 * test.
 */
package app.alarm.fragment

import alarm.util.ExactAlarmsRevoked
import alarm.util.PrefsHelper
import alarm.util.scheduleBedtimeAlarm
import alarm.util.secondaryPlayer
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityPreviewSleep
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.service.BedTimeService
import android.app.Activity
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import bedtime.BedTimeState
import com.shawnlin.numberpicker.NumberPicker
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BedtimeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun lockedPhoneAndSleepSound() {
        // the sleep screen asks to dismiss a locked keyguard
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        // The raw sound is registered with a 60 s length so the bedtime player can prepare it.
        val uri = Uri.parse("android.resource://" + app.packageName + "/" + R.raw.sleep_1)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(60_000, 0))
    }

    @After
    fun tearDown() {
        // the countdown and the player live in statics that outlast a test
        BedTimeState.handler = null
        BedTimeState.listener = null
        secondaryPlayer = null
    }

    /**
     * Runs tasks that are already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Advances the main looper's clock by the given seconds, running the delayed tasks that fall
     * due in that time.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun page(): BedTimeFragment {
        // The bedtime page is opened by clicking its entry in the main activity; idling lets the
        // fragment transaction complete.
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        main.binding.lineBedTime.performClick()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<BedTimeFragment>().single()
    }

    /** Robolectric keeps one AlarmManager per context; the page schedules through its own. */
    private fun bedtimeAlarm(context: Context = app): ShadowAlarmManager.ScheduledAlarm? =
        shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        .firstOrNull { it.alarmClockInfo != null && shadowOf(it.operation).savedIntent.hasExtra("BEDTIME_ID") }

    private fun at(millis: Long, field: Int) = Calendar.getInstance().apply { timeInMillis = millis }.get(field)

    /** Arms a bedtime with a 1-minute sound timer, fires it and starts the service. */
    private fun fire(bedtime: Long = System.currentTimeMillis() + 60_000): BedTimeService {
        PrefsHelper.setBooleanPref(app, "BedTime_Status", true)
        // A timer value of 1 gives the one-minute sound timer the countdown checks expect.
        PrefsHelper.setIntPref(app, "BedTime_Timer", 1)
        PrefsHelper.setBedTimeMillis(app, bedtime)
        app.scheduleBedtimeAlarm()
        // Fires through the application's AlarmManager, the one scheduleBedtimeAlarm on app used.
        shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).fireAlarm(bedtimeAlarm()!!)
        idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(BedTimeService::class.java.name, started.component!!.className)
        // startId 1; the dismiss test later hands the stop intent to the same service with startId
        // 2.
        val service = Robolectric.buildService(BedTimeService::class.java, started).create().startCommand(0, 1).get()
        // the sound and the countdown start on an IO coroutine
        for (i in 0 until 100) {
            if (BedTimeState.listener != null) break
            Thread.sleep(20)
        }
        idle()
        return service
    }

    /**
     * The bedtime notification is expected under id 1010, the service's foreground id.
     */
    private fun notification(): Notification = shadowOf(nm).getNotification(1010)

    /**
     * The sleep screen is built from the intent saved in the notification's full-screen
     * PendingIntent.
     */
    private fun openSleepScreen() = Robolectric.buildActivity(
        ActivityPreviewSleep::class.java, shadowOf(notification().fullScreenIntent).savedIntent
    ).setup().get()

    @Test
    fun pickedBedtimeIsStoredScheduledShownAndReopened() {
        val page = page()
        page.binding.lineSelectTime.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // Hour 11 with AM/PM value 2 is expected to be stored as 23, so value 2 stands for PM
        // here.
        dialog.findViewById<NumberPicker>(R.id.pickerHours).value = 11
        dialog.findViewById<NumberPicker>(R.id.pickerMinute).value = 45
        dialog.findViewById<NumberPicker>(R.id.pickerAm).value = 2
        dialog.findViewById<TextView>(R.id.btnOk).performClick()

        assertEquals(23, PrefsHelper.getIntPref(app, "BedTime_Hours", -1))
        assertEquals(45, PrefsHelper.getIntPref(app, "BedTime_Minute", -1))
        assertTrue(PrefsHelper.getBooleanPref(app, "BedTime_Status", false))
        val stored = PrefsHelper.getBedTimeMillis(app, 0L)
        assertEquals(23, at(stored, Calendar.HOUR_OF_DAY))
        assertEquals(45, at(stored, Calendar.MINUTE))
        // The stored time is the next 23:45, lying within the coming 24 hours.
        assertTrue(stored > System.currentTimeMillis() && stored <= System.currentTimeMillis() + 86_400_000)
        // The page schedules with its own context's AlarmManager, so the alarm is looked up there.
        assertEquals(stored, bedtimeAlarm(page.requireContext())!!.triggerAtTime)
        assertEquals("11:45", page.binding.txtDate.text.toString())
        assertEquals("PM", page.binding.txtAm.text.toString())

        // an 11 p.m. bedtime (stored as 23) reopens as the same 12-hour time
        page.binding.lineSelectTime.performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(11, dialog.findViewById<NumberPicker>(R.id.pickerHours).value)
        assertEquals(45, dialog.findViewById<NumberPicker>(R.id.pickerMinute).value)
        assertEquals(2, dialog.findViewById<NumberPicker>(R.id.pickerAm).value)
    }

    @Test
    fun switchCancelsAndSchedulesTheBedtime() {
        val bedtime = System.currentTimeMillis() + 3_600_000
        PrefsHelper.setBooleanPref(app, "BedTime_Status", true)
        PrefsHelper.setBedTimeMillis(app, bedtime)
        val page = page()
        // Scheduled first so the switch's first click has an alarm to cancel.
        page.requireContext().scheduleBedtimeAlarm()

        page.binding.imgSwitch.performClick()
        assertFalse(PrefsHelper.getBooleanPref(app, "BedTime_Status", true))
        assertNull(bedtimeAlarm(page.requireContext()))
        assertEquals(R.drawable.switch_off_new, shadowOf(page.binding.imgSwitch.drawable).createdFromResId)

        page.binding.imgSwitch.performClick()
        assertTrue(PrefsHelper.getBooleanPref(app, "BedTime_Status", false))
        assertEquals(bedtime, bedtimeAlarm(page.requireContext())!!.triggerAtTime)
        assertEquals(R.drawable.switch_on_new, shadowOf(page.binding.imgSwitch.drawable).createdFromResId)
    }

    @Test
    @Config(shadows = [ExactAlarmsRevoked::class])
    fun aBedtimeThatAndroidRefusesToSetIsReportedWhenSwitchedOn() {
        // With exact alarms disallowed and the ExactAlarmsRevoked shadow in place, switching on is
        // expected to toast alarm_not_set.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        PrefsHelper.setBedTimeMillis(app, System.currentTimeMillis() + 3_600_000)
        page().binding.imgSwitch.performClick()
        idle()
        assertEquals(app.getString(R.string.alarm_not_set), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun switchingOnABedtimeLeftInThePastArmsItsNextTime() {
        // Three days ago, an hour later in the day than now; switching on should arm the next
        // occurrence of that hour and minute, within one day.
        val old = System.currentTimeMillis() - 3 * 86_400_000L + 3_600_000
        PrefsHelper.setBedTimeMillis(app, old)
        val page = page()
        page.binding.imgSwitch.performClick()
        val trigger = bedtimeAlarm(page.requireContext())!!.triggerAtTime
        assertTrue(trigger > System.currentTimeMillis() && trigger <= System.currentTimeMillis() + 86_400_000)
        assertEquals(at(old, Calendar.HOUR_OF_DAY), at(trigger, Calendar.HOUR_OF_DAY))
        assertEquals(at(old, Calendar.MINUTE), at(trigger, Calendar.MINUTE))
    }

    @Test
    fun soundTimerLengthAndSoundAreChosen() {
        val page = page()
        // The page is expected to start with a five-minute timer, matching the checked radio5 in
        // the dialog.
        assertEquals("5 minutes", page.binding.txtSoundTime.text.toString())
        page.binding.lineSelectSound.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<RadioButton>(R.id.radio5).isChecked)
        dialog.findViewById<RadioButton>(R.id.radio1).performClick()
        assertEquals(1, PrefsHelper.getIntPref(app, "BedTime_Timer", -1))
        assertEquals("1 minute", page.binding.txtSoundTime.text.toString())
        // Choosing a length also closes the dialog.
        assertFalse(dialog.isShowing)

        page.binding.imgArrow.performClick()
        val main = page.requireActivity()
        // nextStartedActivityForResult returns the intent with its request code, which
        // receiveResult needs to route the result back to the page.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ActivityRingtoneNew::class.java.name, pick.component!!.className)
        assertTrue(pick.hasExtra("bed"))
        // what the picker returns on confirm
        val path = "android.resource://" + app.packageName + "/" + R.raw.sleep_6
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("title", "Piano").putExtra("path", path))
        assertEquals("Piano", PrefsHelper.getStringPref(app, "BedTime_SoundTitle", ""))
        assertEquals(path, PrefsHelper.getStringPref(app, "BedTime_SoundPath", ""))
        // The stored title Piano is shown through the string resource R.string.piano.
        assertEquals(app.getString(R.string.piano), page.binding.txtSoundTitle.text.toString())
    }

    @Test
    fun firedBedtimePlaysItsSoundCountsDownAndIsArmedForTomorrow() {
        val bedtime = System.currentTimeMillis() + 60_000
        val service = fire(bedtime)
        // After firing, the bedtime is rearmed exactly one day later.
        assertEquals(bedtime + 86_400_000, bedtimeAlarm()!!.triggerAtTime)
        assertEquals(1010, shadowOf(service).lastForegroundNotificationId)
        assertEquals(ActivityPreviewSleep::class.java.name, shadowOf(notification().fullScreenIntent).savedIntent.component!!.className)
        val player = secondaryPlayer!!
        assertTrue(player.isPlaying && player.isLooping)

        // Thirty seconds into the one-minute timer, remaining must lie in 28..31, allowing for
        // tick rounding.
        idleFor(30)
        assertTrue(BedTimeState.remaining in 28..31)
        // After 61 s in total the minute is over: the player is released and the service stops
        // itself.
        idleFor(31)
        assertNull(secondaryPlayer)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun sleepScreenShowsClockSoundAndCountdownAndItsButtonsWork() {
        fire()
        val screen = openSleepScreen()
        assertEquals(app.getString(R.string.harp), screen.binding.txtSoundTitle.text.toString())
        assertEquals(java.text.SimpleDateFormat("hh:mm").format(java.util.Date()), screen.binding.txtTime.text.toString())
        idleFor(10)
        val counted = screen.binding.txtTimer.text.toString()
        // Ten seconds into the 60 s countdown the mm:ss text should read about 00:50, with one
        // second of slack either way.
        assertTrue(counted, counted in listOf("00:49", "00:50", "00:51"))

        screen.binding.imgPlay.performClick()
        // Pausing stops the player and the countdown, so ten more seconds leave the text
        // unchanged.
        assertFalse(secondaryPlayer!!.isPlaying)
        assertEquals(R.drawable.ic_play, shadowOf(screen.binding.imgPlay.drawable).createdFromResId)
        idleFor(10)
        assertEquals(counted, screen.binding.txtTimer.text.toString())

        screen.binding.imgPlay.performClick()
        assertTrue(secondaryPlayer!!.isPlaying)
        idleFor(5)
        // Zero-padded mm:ss strings compare in time order, so a smaller string shows the countdown
        // resumed.
        assertTrue(screen.binding.txtTimer.text.toString() < counted)

        screen.binding.imgClose.performClick()
        assertTrue(screen.isFinishing)
        assertNull(secondaryPlayer)
        assertNull(shadowOf(nm).getNotification(1010))
        val stop = shadowOf(app).nextStartedService
        assertEquals(BedTimeService::class.java.name, stop.component!!.className)
        // Closing is expected to start BedTimeService with status false, the stop request.
        assertFalse(stop.getBooleanExtra("status", true))
    }

    @Test
    fun dismissStopsTheSoundAndClosesTheSleepScreen() {
        val service = fire()
        val screen = openSleepScreen()
        // Action 0 of the bedtime notification is the dismiss action.
        notification().actions[0].actionIntent.send()
        idle()
        assertNull(secondaryPlayer)
        assertTrue(screen.isFinishing)
        val stop = shadowOf(app).nextStartedService
        assertFalse(stop.getBooleanExtra("status", true))
        // The stop intent is handed to the running service by hand, and the loop waits up to two
        // seconds for it to stop itself.
        service.onStartCommand(stop, 0, 2)
        for (i in 0 until 100) {
            if (shadowOf(service).isStoppedBySelf) break
            Thread.sleep(20)
        }
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Stopping is expected to clear the countdown handler held in BedTimeState.
        assertNull(BedTimeState.handler)
    }
}
