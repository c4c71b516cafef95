/*
 * Drives the alarm flow end to end under Robolectric. Alarms are saved in the shared database and
 * scheduled, the AlarmManager shadow fires the stored PendingIntents, and the AlarmService that
 * the receiver starts is built and run until it plays or stops. Helpers find scheduled alarms by
 * receiver class and id extra, compute expected trigger times in local time, and check the stopped
 * and snoozed states. The tests cover rescheduling of repeating and one-shot alarms, the ringing
 * screen and its notification actions, boot restore, early-dismissal wake-ups, widgets and keeping
 * a snooze. The default time zone and the static ringtonePlayer are reset around each test.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.receiver

import alarm.list.AlarmAdapter
import alarm.util.PrefsHelper
import alarm.util.ringtonePlayer
import alarm.util.scheduleAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAlarmPreview
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySplash
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain.ModelReminder
import alarmclock.alarm.simplealarm.clock.alarmapp.service.AlarmService
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.AlarmClockDigitalWidgetProvider
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.AlarmClockWidgetProvider
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

// AppDatabase is a process-wide singleton, so rows of earlier tests stay: each test works by the ids it saves.
@RunWith(RobolectricTestRunner::class)
class AlarmRingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = AppDatabase.getDatabase(app).daoQuery()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
    /**
     * A raw resource URI; setUp registers it with ShadowMediaPlayer so a player can prepare it.
     */
    private val sound = "android.resource://${app.packageName}/${R.raw.sleep_1}"
    /**
     * JUnit builds a new instance per test, so now and today are taken when the test being run
     * starts; today is Calendar's weekday, 1 (Sunday) to 7.
     */
    private val now = System.currentTimeMillis()
    private val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    /**
     * The default zone is JVM-wide, so the zone setUp installs has to be undone after every test.
     */
    private val savedZone = java.util.TimeZone.getDefault()

    @org.junit.After
    fun restoreZone() = java.util.TimeZone.setDefault(savedZone)

    @Before
    fun setUp() {
        // a zone in which the local time is about noon, so day changes never fall inside a test
        val offset = 720 - (System.currentTimeMillis() / 60_000 % 1440).toInt()
        // Example: at 09:00 UTC the minute of day is 540, the offset 180 and the zone GMT+03:00,
        // local 12:00; at 20:30 UTC it is 1230, offset -510, zone GMT-08:30.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", if (offset < 0) "-" else "+", Math.abs(offset) / 60, Math.abs(offset) % 60)))
        // Without registered media info the shadow player cannot prepare this source; the info
        // gives a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(sound)), ShadowMediaPlayer.MediaInfo(1000, 0))
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // ringtonePlayer is a static shared by all tests; clearing it lets the stop checks expect
        // null.
        ringtonePlayer = null
    }

    /** Stores the alarm and schedules the stored row, as saving it from the add screen does. */
    private fun save(alarm: ModelAlarm): Int {
        // The row is read back after insert so scheduleAlarm gets the stored alarm with its
        // generated id.
        val id = dao.insertAlarm(alarm).toInt()
        app.scheduleAlarm(dao.getAlarm(id)!!)
        return id
    }

    private fun alarm(days: List<Int> = listOf(), at: Long = now) =
        ModelAlarm(0, "Wake", milisecond = at, days = ArrayList(days), isEnabled = true, soundTitle = "Harp", soundUri = sound, snoozeTime = 5)

    /**
     * Keeps scheduled alarms whose PendingIntent targets the given receiver class and carries the
     * id under the given int extra; the -1 default stops intents lacking the extra from matching.
     */
    private fun ShadowAlarmManager.holding(id: Int, receiver: Class<*> = AlarmReceiver::class.java, extra: String = "ALARM_ID") =
        scheduledAlarms.filter {
            val intent = shadowOf(it.operation).savedIntent
            intent.component!!.className == receiver.name && intent.getIntExtra(extra, -1) == id
        }

    /**
     * single() fails the test when the id has no scheduled alarm or more than one.
     */
    private fun scheduledAlarm(id: Int, manager: ShadowAlarmManager = alarms) = manager.holding(id).single()

    /** The next service the app started, run until done() holds (its work runs on a background thread). */
    private fun runService(done: (AlarmService) -> Boolean): AlarmService {
        // nextStartedService removes the intent from the queue, so each call takes the next start;
        // the loop polls up to 300 times, 10 ms apart (about three seconds).
        val service = Robolectric.buildService(AlarmService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 0).get()
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            if (done(service)) break
            Thread.sleep(10)
        }
        return service
    }

    /** Fires the alarm AlarmManager holds for this id and runs the service AlarmReceiver starts until it plays. */
    private fun ring(id: Int): AlarmService {
        // Firing delivers the PendingIntent to the receiver; idling runs the broadcast before the
        // started service is built.
        alarms.fireAlarm(scheduledAlarm(id))
        ShadowLooper.idleMainLooper()
        return runService { ringtonePlayer?.isPlaying == true }
    }

    /**
     * Opens the ringing screen for the alarm id directly, without going through the notification.
     */
    private fun screen(id: Int) = Robolectric.buildActivity(
        ActivityAlarmPreview::class.java, Intent(app, ActivityAlarmPreview::class.java).putExtra("ALARM_ID", id)
    ).setup().get()

    /** Today's date moved by the given days, at the given time's hour and minute, second 0. */
    private fun daysAhead(days: Int, time: Long = now) = Calendar.getInstance().run {
        // Example: at 12:07:42 with days 7 this gives the same weekday next week at 12:07:00.000.
        val at = Calendar.getInstance().apply { timeInMillis = time }
        add(Calendar.DAY_OF_YEAR, days)
        set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, at.get(Calendar.MINUTE))
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    private fun assertStopped(id: Int) {
        // The stop action is expected to start the service once more, which then has to stop
        // itself.
        assertTrue(shadowOf(runService { shadowOf(it).isStoppedBySelf }).isStoppedBySelf)
        assertNull(ringtonePlayer)
        assertFalse(vibrator.isVibrating)
        // The notification is posted under the alarm id, so its removal is checked by that id.
        assertNull(notifications.getNotification(id))
    }

    private fun assertSnoozed(id: Int, manager: ShadowAlarmManager = alarms) {
        assertNull(ringtonePlayer)
        // snoozeTime 5 means five minutes from now; the 2000 ms tolerance covers the time the test
        // itself takes.
        assertEquals(System.currentTimeMillis() + 5 * 60_000.0, scheduledAlarm(id, manager).triggerAtTime.toDouble(), 2000.0)
        assertTrue(dao.getAlarm(id)!!.isSnooze)
    }

    @Test
    fun aRepeatingAlarmFiresRingsAndIsSetForItsNextDay() {
        // Repeats only on today's weekday at the current time, so after firing the next ring is a
        // week later.
        val id = save(alarm(listOf(today)))
        ring(id)

        val stored = dao.getAlarm(id)!!
        // Dividing and multiplying by 1000 drops milliseconds, so the stored time must equal
        // daysAhead(7) to the second.
        assertEquals(daysAhead(7), stored.milisecond / 1000 * 1000)
        assertEquals(stored.milisecond, scheduledAlarm(id).triggerAtTime)
        val notification = notifications.getNotification(id)
        assertEquals("Wake", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(ActivityAlarmPreview::class.java.name, shadowOf(notification.fullScreenIntent).savedIntent.component!!.className)
        // Later tests rely on this order: action 0 snoozes, action 1 dismisses.
        assertEquals(listOf("Snooze", "Dismiss"), notification.actions.map { it.title.toString() })
        assertTrue(ringtonePlayer!!.isPlaying)
        assertTrue(vibrator.isVibrating)
    }

    @Test
    fun anAlarmWhoseSoundCannotBePlayedRingsTheDefaultAlarmSound() {
        // The default alarm sound is registered so it can be prepared; the file URI set on the
        // alarm is not, so preparing it fails and the player is expected to fall back.
        val fallback = DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        ShadowMediaPlayer.addMediaInfo(fallback, ShadowMediaPlayer.MediaInfo(1000, 0))
        ring(save(alarm().copy(soundUri = "file:///sdcard/deleted.mp3")))
        assertTrue(ringtonePlayer!!.isPlaying)
        assertEquals(fallback, shadowOf(ringtonePlayer).dataSource)
    }

    @Test
    fun aOneShotAlarmIsSwitchedOffWhenItFiresAndTheOpenListShowsIt() {
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        // The list shows it also after its screen was recreated, as on a rotation.
        for (recreated in listOf(false, true)) {
            // recreate rebuilds the activity as a configuration change does, and the adapter is
            // then fetched again.
            if (recreated) main.recreate()
            ShadowLooper.idleMainLooper()
            val list = main.get().findViewById<RecyclerView>(R.id.recyecleView).adapter as AlarmAdapter
            val id = save(alarm())
            // Waits up to two seconds for the list to show the saved row before the alarm is
            // fired.
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper()
                if (list.items.any { it.id == id }) break
                Thread.sleep(20)
            }
            alarms.fireAlarm(scheduledAlarm(id))
            ShadowLooper.idleMainLooper()

            assertFalse(dao.getAlarm(id)!!.isEnabled)
            assertFalse(list.items.single { it.id == id }.isEnabled)
            assertTrue(alarms.holding(id).isEmpty())
        }
    }

    @Test
    fun theRingingScreenShowsOverTheLockScreenWithTheWallpaperAndClosesOnScreenDestroy() {
        // The ringing screen is expected to show the drawable n4 when this preference holds 3.
        PrefsHelper.setIntPref(app, "WALLPAPER", 3)
        val id = save(alarm())
        ring(id)
        // Sending the full-screen intent records the activity start that nextStartedActivity reads
        // below.
        notifications.getNotification(id).fullScreenIntent.send()
        // Taken before the screen is built; the check below also accepts the time after building,
        // in case the minute changes in between.
        val time = SimpleDateFormat("hh:mm").format(Date())
        val screen = Robolectric.buildActivity(ActivityAlarmPreview::class.java, shadowOf(app).nextStartedActivity).setup().get()

        assertTrue(shadowOf(screen).showWhenLocked && shadowOf(screen).turnScreenOn)
        assertEquals("Wake", screen.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.txtTime).text.toString() in setOf(time, SimpleDateFormat("hh:mm").format(Date())))
        assertEquals(R.drawable.n4, shadowOf(screen.findViewById<ImageView>(R.id.imgBg).drawable).createdFromResId)
        // The screen is expected to finish when this broadcast action arrives.
        app.sendBroadcast(Intent("screenDestroy"))
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun snoozeFromTheNotificationOrTheScreenStopsTheSoundAndRingsAgainAfterTheSnoozeMinutes() {
        val id = save(alarm())
        ring(id)
        val screen = screen(id)
        notifications.getNotification(id).actions[0].actionIntent.send()
        ShadowLooper.idleMainLooper()
        assertSnoozed(id)
        assertTrue(screen.isFinishing)
        // This consumes the service the snoozing started, so the next ring takes the service of
        // the next firing.
        assertStopped(id)

        // ring fires the snoozed alarm that AlarmManager now holds for this id.
        ring(id)
        assertTrue(ringtonePlayer!!.isPlaying)
        val again = screen(id)
        again.findViewById<View>(R.id.imgSnooze).performClick()
        // Robolectric keeps one AlarmManager per context: the screen schedules with its own.
        assertSnoozed(id, shadowOf(again.getSystemService(AlarmManager::class.java)))
        assertTrue(again.isFinishing)
    }

    @Test
    fun dismissFromTheNotificationOrTheScreenStopsSoundVibrationAndNotification() {
        val id = save(alarm(listOf(today)))
        ring(id)
        val screen = screen(id)
        notifications.getNotification(id).actions[1].actionIntent.send()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
        assertStopped(id)

        ring(id)
        val again = screen(id)
        again.findViewById<View>(R.id.imgDismas).performClick()
        assertTrue(again.isFinishing)
        assertStopped(id)
    }

    @Test
    fun afterABootEveryEnabledAlarmTheRemindersAndTheBedtimeAreSetAgain() {
        // Ten days in the past, at the current time of day.
        val stale = now - 10 * 86_400_000L
        // Inserted without scheduling, so only the boot handling can set these alarms.
        val once = dao.insertAlarm(alarm(at = stale)).toInt()
        // (today + 5) % 7 + 1 is yesterday's weekday: today 3 gives 2, today 1 gives 7; the
        // nearest such day ahead is six days on.
        val weekly = dao.insertAlarm(alarm(listOf((today + 5) % 7 + 1), stale)).toInt()
        val off = dao.insertAlarm(alarm(at = stale).copy(isEnabled = false)).toInt()
        val reminder = AppDatabase.getDatabase(app).daoReminder().insertOrUpdateTimer(ModelReminder(0, "Call", now + 3_600_000)).toInt()
        PrefsHelper.setBooleanPref(app, "BedTime_Status", true)
        PrefsHelper.setBedTimeMillis(app, stale)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()

        // The one-shot alarm's time of day has already passed today, so it is expected tomorrow.
        assertEquals(daysAhead(1), scheduledAlarm(once).triggerAtTime / 1000 * 1000)
        assertEquals(daysAhead(6), scheduledAlarm(weekly).triggerAtTime / 1000 * 1000)
        assertTrue(alarms.holding(off).isEmpty())
        assertEquals(now + 3_600_000, alarms.holding(reminder, extra = "REMINDER_ID").single().triggerAtTime)
        // stale plus ten days equals now, already past when the boot broadcast runs, so the next
        // bedtime at that time of day is eleven days after stale.
        assertEquals(stale + 11 * 86_400_000L, alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.hasExtra("BEDTIME_ID") }.triggerAtTime)
    }

    @Test
    fun anEarlyDismissalWakeUpIsSetBesideEachAlarmAndFiringItLeavesTheAlarmAsItIs() {
        // Two alarms, one and two hours ahead, each expected to get its own early-dismissal
        // PendingIntent at its trigger time.
        val id = save(alarm(at = now + 3_600_000))
        val other = save(alarm(at = now + 7_200_000))
        val early = alarms.holding(id, EarlyAlarmDismissalReceiver::class.java).single()
        assertEquals(scheduledAlarm(id).triggerAtTime, early.triggerAtTime)
        assertEquals(scheduledAlarm(other).triggerAtTime, alarms.holding(other, EarlyAlarmDismissalReceiver::class.java).single().triggerAtTime)

        // Firing the early wake-up must start no service, keep the alarm enabled and leave its
        // main trigger as it was.
        alarms.fireAlarm(early)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(dao.getAlarm(id)!!.isEnabled)
        assertEquals(now + 3_600_000, scheduledAlarm(id).triggerAtTime)
    }

    @Test
    fun bothWidgetsUpdateAndATapOpensTheApp() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Each provider with its layout and the view whose tap is expected to open the splash
        // screen.
        for ((provider, layout, tapped) in listOf(
            Triple(AlarmClockWidgetProvider::class.java, R.layout.widget_layout, R.id.analogClock),
            Triple(AlarmClockDigitalWidgetProvider::class.java, R.layout.widget_layout_digital, R.id.widget_date_time_holder)
        )) {
            widgets.getViewFor(widgets.createWidget(provider, layout)).findViewById<View>(tapped).performClick()
            assertEquals(ActivitySplash::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aRepeatingAlarmMovesToTheNearestOfItsDaysAfterTodayAtItsOwnTime() {
        // The weekday offset days from today, wrapped into 1..7: today 1 with offset -1 gives 7.
        fun day(offset: Int) = (today - 1 + offset + 7) % 7 + 1
        // Fired two hours late (or after a snooze): the next time keeps the alarm's own hour and minute.
        val late = now - 2 * 3_600_000
        // Yesterday only is six days on; today and tomorrow give tomorrow, as today is skipped;
        // days 3 and 5 ahead give 3; two days back and two ahead give 2; every day gives tomorrow.
        for ((days, ahead) in listOf(listOf(day(-1)) to 6, listOf(day(0), day(1)) to 1, listOf(day(3), day(5)) to 3,
            listOf(day(-2), day(2)) to 2, (1..7).toList() to 1)) {
            val id = dao.insertAlarm(alarm(days, late)).toInt()
            // An explicit broadcast reaches the receiver directly, with nothing scheduled in
            // AlarmManager.
            app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("ALARM_ID", id))
            ShadowLooper.idleMainLooper()
            assertEquals("days $days", daysAhead(ahead, late), dao.getAlarm(id)!!.milisecond / 1000 * 1000)
        }
    }

    @Test
    fun aSnoozedAlarmKeepsItsSnoozeTimeWhenThePhoneRestartsOrTheListOpens() {
        val id = save(alarm())
        // Snoozing through the receiver sets the alarm's snooze trigger, kept as snoozedTill.
        app.sendBroadcast(Intent(app, SnoozReceiver::class.java).putExtra("ALARM_ID", id))
        ShadowLooper.idleMainLooper()
        val snoozedTill = scheduledAlarm(id).triggerAtTime

        // Neither a boot nor opening the list may replace the snooze trigger with the alarm's
        // regular time.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        assertEquals(snoozedTill, scheduledAlarm(id).triggerAtTime)
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        val listAlarms = shadowOf(main.getSystemService(AlarmManager::class.java))
        // Waits up to two seconds for the list activity's own AlarmManager to hold an alarm for
        // this id.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (listAlarms.holding(id).isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(snoozedTill, scheduledAlarm(id, listAlarms).triggerAtTime)
    }
}
