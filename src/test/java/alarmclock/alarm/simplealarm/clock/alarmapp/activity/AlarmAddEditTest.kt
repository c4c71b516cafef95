/*
 * Robolectric tests that drive the alarm add and edit screen and the alarm list on the main screen
 * through real clicks. Each test then checks up to three places: the stored alarm rows, the
 * AlarmReceiver PendingIntents held by the shadow AlarmManager, and the text shown in rows,
 * headers and toasts. setUp moves the default time zone so the local time is near noon and empties
 * the alarm table, and tearDown undoes both. Every expected time is built with at() and weekday()
 * in that same zone, so "earlier" and "later today" hold at any wall-clock hour. The other helpers
 * open screens, run the main looper and read back what was scheduled.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarm.util.PrefsHelper
import alarm.util.ExactAlarmsRevoked
import alarm.util.computeNextTrigger
import alarm.util.scheduleAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.AlarmReceiver
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alarm.fragment.AlarmFragment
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AlarmAddEditTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls getDatabase(app) again rather than holding one DAO for the whole
     * test instance.
     */
    private val dao get() = AppDatabase.getDatabase(app).daoQuery()
    /**
     * Captured when the test instance is built, before setUp changes the default, so tearDown can
     * put the real zone back.
     */
    private val savedZone = TimeZone.getDefault()
    /**
     * A getter, so it is read after setUp has set the zone; Calendar numbers days 1 = Sunday
     * through 7 = Saturday.
     */
    private val today get() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    @Before
    fun setUp() {
        // A zone in which the local time is about noon, so "earlier today" and "later today" hold
        // whenever the tests run. The database outlives each test's app, so rows are cleared.
        val utcMinutes = (System.currentTimeMillis() / 60_000 % 1440).toInt()
        // Minutes to add to UTC to reach local 12:00, in the range -719 to 720. At 15:30 UTC,
        // utcMinutes is 930, offset is -210 and the zone becomes "GMT-03:30", where it is 12:00.
        val offset = 720 - utcMinutes
        // The sign is written by hand and Math.abs is formatted, because %02d of a negative number
        // would put the minus inside the hours field.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", if (offset < 0) "-" else "+", Math.abs(offset) / 60, Math.abs(offset) % 60)))
        dao.getAlarmAllNormal().forEach { dao.deleteAlarm(it) }
        // AppStartTest shows this flag is false once the first-run defaults are seeded; setting it
        // here keeps MainActivityNew from adding sample alarms, so single() sees only the test's
        // rows.
        PrefsHelper.setBooleanPref(app, "F_TIME_APP_OPEN", false)
    }

    @After
    fun tearDown() {
        // The default zone is process-wide, so later tests in the same process would otherwise run
        // in the shifted zone.
        TimeZone.setDefault(savedZone)
        dao.getAlarmAllNormal().forEach { dao.deleteAlarm(it) }
    }

    /**
     * The Calendar weekday number daysAhead days from today, wrapping past Saturday. If today is
     * Friday (6), weekday(3) = (6 - 1 + 3) % 7 + 1 = 2, which is Monday.
     */
    private fun weekday(daysAhead: Int) = (today - 1 + daysAhead) % 7 + 1

    /**
     * Epoch millis of hour:minute on the day daysAhead from today, in the default zone. Seconds
     * and millis are zeroed so the result compares equal to scheduledAt, which truncates to whole
     * seconds.
     */
    private fun at(daysAhead: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, daysAhead)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Runs main-looper tasks and moves Robolectric's clock 100 ms ahead, enough for posted UI work
     * and short delays.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * The time AlarmManager holds for the alarm's AlarmReceiver PendingIntent, or null. Robolectric
     * keeps one AlarmManager per context, so it is read from the context that scheduled.
     */
    private fun scheduledAt(context: Context, id: Int): Long? = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .firstOrNull { shadowOf(it.operation).savedIntent.let { i -> i.component!!.className == AlarmReceiver::class.java.name && i.getIntExtra("ALARM_ID", -1) == id } }
        ?.triggerAtTime?.let { it / 1000 * 1000 }

    /**
     * Polls up to 100 times, with a real 20 ms sleep and an idle() each time, for results that
     * need more than one idle. It gives up silently, so the caller's next assertion reports the
     * failure.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 100) { if (check()) return; Thread.sleep(20); idle() }
    }

    /**
     * single() fails if the main screen holds no AlarmFragment or more than one.
     */
    private fun alarmList(main: MainActivityNew): View = main.supportFragmentManager.fragments.filterIsInstance<AlarmFragment>().single().requireView()

    private fun row(main: MainActivityNew): View {
        // Lets the list lay out first; without view holders, findViewHolderForAdapterPosition
        // returns null and the !! throws.
        idle()
        return alarmList(main).findViewById<RecyclerView>(R.id.recyecleView).findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * With the default intent there is no "id" extra, so the screen starts a new alarm; the tests
     * pass an intent with "id" to edit a stored one.
     */
    private fun addScreen(intent: Intent = Intent(app, ActivityAddAlarm::class.java)) =
        Robolectric.buildActivity(ActivityAddAlarm::class.java, intent).setup().get().also { idle() }

    /** Turns the wheel row by row as a drag does, until it shows the value. */
    private fun NumberPicker.turnTo(target: Int) {
        // Up to 100 scrolls of a third of the view height each. The sign picks the direction, with
        // a negative dy raising the value; if the target is never reached, the loop ends without
        // failing.
        for (i in 0 until 100) { if (value == target) return; scrollBy(0, if (target > value) -height / 3 else height / 3) }
    }

    /**
     * Writes the row id returned by the DAO back into the model, so the test can look the alarm up
     * and match its PendingIntent.
     */
    private fun insert(alarm: ModelAlarm): ModelAlarm = alarm.also { it.id = dao.insertAlarm(it).toInt() }

    @Test
    fun plusOnTheAlarmPageOpensTheAddScreenWithNoExtras() {
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        main.binding.imgAdd.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ActivityAddAlarm::class.java.name, next.component!!.className)
        // No extras is what tells ActivityAddAlarm to create a new alarm rather than load one.
        assertNull(next.extras)
    }

    @Test
    fun addScreenSetsEveryFieldThenSaveStoresSchedulesAndListsTheAlarm() {
        val add = addScreen()
        // On this wheel 2 is PM, so hour 7 and minute 30 are saved as 19:30.
        add.binding.amPmPicker.turnTo(2)
        add.binding.hourPicker.turnTo(7)
        add.binding.minutePicker.turnTo(30)
        val dayViews = with(add.binding) { listOf(txtSunday, txtMon, txtTue, txtWed, txtThu, txtFri, txtSat) }
        // days chosen after the time: the trigger must still follow them
        dayViews[weekday(1) - 1].performClick()
        // dayViews is Sunday-first, so a Calendar weekday n sits at index n - 1.
        dayViews[weekday(3) - 1].performClick()

        add.binding.lineLabel.performClick()
        // The label is trimmed on OK: "  Gym " is shown and saved as "Gym".
        ShadowDialog.getLatestDialog().run { findViewById<EditText>(R.id.editLabel).setText("  Gym "); findViewById<View>(R.id.txtOk).performClick() }
        assertEquals("Gym", add.binding.txtLabel.text.toString())
        add.binding.lineSnooze.performClick()
        // Picking the 10-minute option saves snoozeTime 10 and closes the dialog by itself, with
        // no OK button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.radio10).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // One tap turns vibration off, as the saved vibrate = false below shows, so a new alarm
        // starts with it on.
        add.binding.lineVibrate.performClick()

        add.binding.lineSound.performClick()
        val picker = shadowOf(add).nextStartedActivityForResult
        assertEquals(ActivityRingtoneNew::class.java.name, picker.intent.component!!.className)
        assertEquals("alarm", picker.intent.getStringExtra("alarm"))
        // Hands back the picker's result as the ringtone screen would. The saved title is "Piano",
        // while the label shows the localized piano string.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("title", "Piano").putExtra("path", "content://piano"))
        assertEquals(add.getString(R.string.piano), add.binding.txtSound.text.toString())

        add.binding.btnSave.performClick()
        assertTrue(add.isFinishing)
        val saved = dao.getAlarmAllNormal().single()
        assertEquals(listOf("Gym", 19, 30, 10, false, true, "Piano", "content://piano"),
            listOf(saved.title, saved.hours, saved.minute, saved.snoozeTime, saved.vibrate, saved.isEnabled, saved.soundTitle, saved.soundUri))
        assertEquals(listOf(weekday(1), weekday(3)).sorted(), saved.days.sorted())
        // Of the two days, weekday(1) is the nearer one, so the trigger is 19:30 tomorrow, not in
        // three days.
        assertEquals(at(1, 19, 30), scheduledAt(add, saved.id))

        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        val row = row(main)
        // The list shows the 12-hour form of 19:30.
        assertEquals("07:30", row.findViewById<TextView>(R.id.txtDate).text.toString())
        assertEquals("Gym", row.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(listOf(R.id.imgSunday, R.id.imgMon, R.id.imgTue, R.id.imgWed, R.id.imgThu, R.id.imgFri, R.id.imgSat)[weekday(1) - 1]).visibility)
        // about 31 and a half hours from noon to 19:30 tomorrow
        val header = alarmList(main).findViewById<TextView>(R.id.txtHeader).text.toString()
        // From noon, 19:30 tomorrow is 31 h 30 min away; the header shows the whole hours, so it
        // starts with "31".
        assertTrue(header, header.startsWith(main.getString(R.string.next_alarm) + ", 31 " + main.getString(R.string.hours)))
    }

    @Test
    @Config(shadows = [ExactAlarmsRevoked::class])
    fun anAlarmThatAndroidRefusesToSetIsReportedOnSave() {
        // With ExactAlarmsRevoked installed, setAlarmClock now throws a SecurityException.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        addScreen().binding.btnSave.performClick()
        // The toast is posted, so the looper must run before it can be read.
        idle()
        assertEquals(app.getString(R.string.alarm_not_set), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rowTapOpensTheStoredAlarmAndSaveUpdatesAndReschedulesIt() {
        val alarm = insert(ModelAlarm(0, title = "Old", hours = 6, minute = 15, snoozeTime = 5))
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        row(main).performClick()
        // Builds the edit screen from the very intent the row tap started, so the "id" extra
        // checked next is the one the list sent.
        val edit = addScreen(shadowOf(main).nextStartedActivity)
        assertEquals(alarm.id, edit.intent.getIntExtra("id", -1))
        with(edit.binding) {
            // amPmPicker 1 is AM, so 06:15 shows as 6, 15, AM.
            assertEquals(listOf<Any>("Old", 6, 15, 1), listOf(txtLabel.text.toString(), hourPicker.value, minutePicker.value, amPmPicker.value))
            minutePicker.turnTo(45)
            listOf(txtSunday, txtMon, txtTue, txtWed, txtThu, txtFri, txtSat)[weekday(2) - 1].performClick()
            btnSave.performClick()
        }
        val saved = dao.getAlarmAllNormal().single()
        // The id is kept, so saving updates the row instead of adding a second one, and the saved
        // alarm is enabled.
        assertEquals(listOf<Any>(alarm.id, "Old", 6, 45, 5, true, listOf(weekday(2))),
            listOf(saved.id, saved.title, saved.hours, saved.minute, saved.snoozeTime, saved.isEnabled, saved.days))
        // Only weekday(2) is selected, so the trigger is 06:45 two days ahead.
        assertEquals(at(2, 6, 45), scheduledAt(edit, alarm.id))
    }

    @Test
    fun deleteAsksFirstThenRemovesTheRowAndCancelsItsAlarm() {
        val alarm = insert(ModelAlarm(0, hours = 8, isEnabled = true))
        val edit = addScreen(Intent(app, ActivityAddAlarm::class.java).putExtra("id", alarm.id))
        // Schedules the alarm directly, so there is a pending intent for the delete to cancel.
        edit.scheduleAlarm(edit.alarm)
        edit.binding.btnDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        // Cancel in the confirmation dialog keeps the row.
        assertEquals(alarm.id, dao.getAlarm(alarm.id)!!.id)

        edit.binding.btnDelete.performClick()
        // The confirmation dialog has its own btnDelete; this confirms the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        assertTrue(edit.isFinishing)
        assertNull(dao.getAlarm(alarm.id))
        assertNull(scheduledAt(edit, alarm.id))
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        idle()
        // With the only row gone, the list shows its no-data view.
        assertEquals(View.VISIBLE, alarmList(main).findViewById<View>(R.id.txtNoData).visibility)
    }

    @Test
    fun rowSwitchTurnsTheAlarmOnWithTheTimeLeftAndOffAgain() {
        // 13:30 is about one and a half hours after the local noon, so it is still ahead today.
        val alarm = insert(ModelAlarm(0, hours = 13, minute = 30))
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        row(main).findViewById<View>(R.id.btnSwitch).performClick()
        // Scheduling from the switch may need several looper runs before it shows in AlarmManager.
        waitFor { scheduledAt(main, alarm.id) != null }
        assertEquals(at(0, 13, 30), scheduledAt(main, alarm.id))
        assertTrue(dao.getAlarm(alarm.id)!!.isEnabled)
        val toast = ShadowToast.getTextOfLatestToast()
        // About 1 h 30 min remain, so the toast's hour field reads "01".
        assertTrue(toast, toast.startsWith(main.getString(R.string.time_remaining) + " 01 " + main.getString(R.string.hours)))

        // A second tap turns the alarm off, removes its pending intent and stores isEnabled =
        // false.
        row(main).findViewById<View>(R.id.btnSwitch).performClick()
        waitFor { scheduledAt(main, alarm.id) == null }
        assertNull(scheduledAt(main, alarm.id))
        assertFalse(dao.getAlarm(alarm.id)!!.isEnabled)
    }

    /** A brand whose auto-start settings the app knows, with its settings app installed. */
    private fun autoStartBrand() {
        ShadowBuild.setManufacturer("Xiaomi")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.miui.securitycenter" })
    }

    @Test
    fun firstSwitchOnWhereAutoStartCanBeAskedShowsThePermissionSheetAndStillSchedules() {
        autoStartBrand()
        val alarm = insert(ModelAlarm(0, hours = 13, minute = 30))
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        row(main).findViewById<View>(R.id.btnSwitch).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.lineGoToSetting).performClick()
        // Tapping the setting line records ISPERMISSION = true, and the pending switch-on still
        // goes through, as the next lines check.
        assertTrue(PrefsHelper.getBooleanPref(app, "ISPERMISSION", false))
        waitFor { scheduledAt(main, alarm.id) != null }
        assertEquals(at(0, 13, 30), scheduledAt(main, alarm.id))
    }

    @Test
    fun firstSaveWhereAutoStartCanBeAskedShowsThePermissionSheetInstead() {
        autoStartBrand()
        val add = addScreen()
        add.binding.btnSave.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lineGoToSetting).performClick()
        // The first save only shows the sheet; no alarm is stored yet.
        assertTrue(dao.getAlarmAllNormal().isEmpty())
        // The sheet is not shown a second time, so this save stores the alarm.
        add.binding.btnSave.performClick()
        assertEquals(1, dao.getAlarmAllNormal().size)
    }

    @Test
    fun savingAnAlarmOpenedFromTheAfterCallListReturnsToTheMainScreen() {
        val alarm = insert(ModelAlarm(0, hours = 9))
        val edit = addScreen(Intent(app, ActivityAddAlarm::class.java).putExtra("id", alarm.id).putExtra("isFromCallEnd", true))
        edit.binding.btnSave.performClick()
        // With isFromCallEnd set, saving opens MainActivityNew and finishes the edit screen.
        assertEquals(MainActivityNew::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        assertTrue(edit.isFinishing)
    }

    @Test
    fun nextTriggerOfARepeatingAlarmIsTheNearestSelectedDayAtItsTime() {
        // Minute is always 0, and the result is truncated to whole seconds to compare with at().
        fun next(vararg days: Int, hour: Int) = app.computeNextTrigger(ArrayList(days.toList()), hour.toLong(), 0L) / 1000 * 1000
        // The cases, at local noon: today at 13:00 is still ahead, so it is today; today at 11:00
        // has passed, so it is the same day next week (+7).
        assertEquals(at(0, 13, 0), next(today, hour = 13))
        assertEquals(at(7, 11, 0), next(today, hour = 11))
        // Today at 11:00 has passed, so the other selected day, two days ahead, wins.
        assertEquals(at(2, 11, 0), next(today, weekday(2), hour = 11))
        // The nearest selected day wins, whatever order the list is in: +3 before +5.
        assertEquals(at(3, 11, 0), next(weekday(5), weekday(3), hour = 11))
        assertEquals(at(6, 13, 0), next(weekday(6), hour = 13))
        // With no days selected, the next 11:00 is tomorrow, since today's has passed.
        assertEquals(at(1, 11, 0), next(hour = 11))
    }

    @Test
    fun twelveHourPickersGiveTheTwentyFourHourTime() {
        val add = addScreen()
        with(add.binding) {
            hourPicker.turnTo(12)
            amPmPicker.turnTo(1)
            // 12 AM is hour 0.
            assertEquals(0, add.alarm.hours)
            amPmPicker.turnTo(2)
            // 12 PM is hour 12.
            assertEquals(12, add.alarm.hours)
            hourPicker.turnTo(11)
            // 11 PM is hour 23.
            assertEquals(23, add.alarm.hours)
        }
    }

    @Test
    fun soundSwitchClearsAndRestoresTheSoundAndAResultWithoutTitleKeepsIt() {
        val add = addScreen()
        add.binding.imgSound.performClick()
        // Switching the sound off clears the stored title to "" and shows the no-sound text.
        assertEquals(listOf("", add.getString(R.string.no_sound)), listOf(add.alarm.soundTitle, add.binding.txtSound.text.toString()))
        add.binding.imgSound.performClick()
        // Switching it back on restores the harp sound.
        assertEquals(add.getString(R.string.harp), add.alarm.soundTitle)

        add.binding.lineSound.performClick()
        // A result with no "title" extra leaves the current sound as it is.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        assertEquals(add.getString(R.string.harp), add.alarm.soundTitle)
    }
}
