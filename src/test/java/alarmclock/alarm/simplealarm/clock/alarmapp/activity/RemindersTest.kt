/*
 * Robolectric tests of reminders across the list page, the add and edit screen, delete, and
 * firing. A fired reminder passes from AlarmReceiver to ReminderService, which posts a
 * notification with a full-screen ActivityReminder and plays sound and vibration until it is
 * stopped. Before each test the zone is moved so local time is near noon, notifications are
 * allowed, the keyguard is locked and the reminder table is emptied; it is emptied again after.
 * The tests check stored rows, the shadow AlarmManager's alarms whose intent action is "REMINDER",
 * and posted notifications. waitFor polls for results from the service's background work.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarm.util.ExactAlarmsRevoked
import alarm.util.PrefsHelper
import alarm.util.scheduleReminder
import alarm.util.tertiaryPlayer
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain.ModelReminder
import alarmclock.alarm.simplealarm.clock.alarmapp.receiver.AlarmReceiver
import alarmclock.alarm.simplealarm.clock.alarmapp.service.ReminderService
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.alarm.fragment.ReminderFragment2
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken once per test instance.
     */
    private val dao = AppDatabase.getDatabase(app).daoReminder()
    private val notifications = app.getSystemService(NotificationManager::class.java)

    // the database is one per process: rows of other tests stay in it
    @Before @After
    fun emptyTable() = dao.getReminderNormal().forEach { dao.delete(it) }

    /**
     * Captured before setUp changes the default, so restoreZone can put it back.
     */
    private val savedZone = java.util.TimeZone.getDefault()

    /**
     * The default zone is process-wide, so it is restored for later tests.
     */
    @After
    fun restoreZone() = java.util.TimeZone.setDefault(savedZone)

    @Before
    fun setUp() {
        // a zone in which the local time is about noon, so "today" holds whenever the tests run
        val offset = 720 - (System.currentTimeMillis() / 60_000 % 1440).toInt()
        // The same noon zone as in AlarmAddEditTest: at 15:30 UTC the offset is -210, which gives
        // "GMT-03:30".
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", if (offset < 0) "-" else "+", Math.abs(offset) / 60, Math.abs(offset) % 60)))
        // Without this grant, the service's notifications could not be posted on recent Android
        // versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // a ringing screen shows over the lock screen
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    /**
     * days may be negative: at(-1, 12) is noon yesterday, which has already passed.
     */
    private fun at(days: Int, hour: Int, minute: Int = 0): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, days)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Returns the new row id; repeat modes are plain strings such as "never", "daily" or "weekly".
     */
    private fun insert(title: String, time: Long, repeat: String = "never") =
        dao.insertOrUpdateTimer(ModelReminder(0, title, time, repeatMode = repeat)).toInt()

    /**
     * Runs only the tasks due now and does not move the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * mode 4 opens the main screen on the reminder page, the same page AppStartTest ties to mode
     * 4.
     */
    private fun mainOnReminderPage(): ActivityController<MainActivityNew> = Robolectric.buildActivity(
        MainActivityNew::class.java, Intent(app, MainActivityNew::class.java).putExtra("mode", 4)
    ).setup().also { idle() }

    private fun ActivityController<MainActivityNew>.page() =
        get().supportFragmentManager.fragments.filterIsInstance<ReminderFragment2>().single()

    /**
     * The adapter also holds non-reminder rows such as date headers, so only ModelReminder entries
     * are turned into titles.
     */
    private fun ReminderFragment2.tapChip(id: Int): List<String> {
        requireView().findViewById<View>(id).performClick()
        idle()
        return adapter.reminders.filterIsInstance<ModelReminder>().map { it.title }
    }

    /** The reminder alarms held by the AlarmManager of [context] (Robolectric keeps one list per context). */
    private fun reminderAlarms(context: Context = app) =
        shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.action == "REMINDER" }

    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)

    /**
     * Sets the dialog's wheels directly; amPm 1 is a.m. and 2 is p.m., so (9, 30, 2) means 21:30.
     */
    private fun ActivityAddReminder.pickTime(hour: Int, minute: Int, amPm: Int) {
        binding.lineTime.performClick()
        (dialogView(R.id.pickerHours) as NumberPicker).value = hour
        (dialogView(R.id.pickerMinute) as NumberPicker).value = minute
        (dialogView(R.id.pickerAm) as NumberPicker).value = amPm
        dialogView(R.id.btnOk).performClick()
    }

    private fun <T> waitFor(get: () -> T?): T {
        // the service works on a background thread
        for (i in 0 until 100) {
            get()?.let { return it }
            Thread.sleep(20)
            idle()
        }
        // Reached after about 100 attempts and at least two seconds of sleeping.
        throw AssertionError("not reached")
    }

    @Test
    fun chipsFilterTheListByDayRepeatAndCompletion() {
        // 23:59 is still ahead at local noon, so this reminder counts as today's.
        insert("Today", at(0, 23, 59))
        insert("Tomorrow weekly", at(1, 12), "weekly")
        insert("Yesterday", at(-1, 12))
        val page = mainOnReminderPage().page()
        // The page opens on today's reminders.
        assertEquals(listOf("Today"), page.adapter.reminders.filterIsInstance<ModelReminder>().map { it.title })
        assertEquals(listOf("Tomorrow weekly"), page.tapChip(R.id.chipTomorrow))
        // "All" lists the reminders still ahead, so yesterday's is left out.
        assertEquals(listOf("Today", "Tomorrow weekly"), page.tapChip(R.id.chipAll))
        assertEquals(listOf("Yesterday"), page.tapChip(R.id.chipComplete))
        assertEquals(listOf("Tomorrow weekly"), page.tapChip(R.id.chipWeekly))
        assertEquals(View.GONE, page.getBinding().txtNodata.visibility)
        // No reminder repeats yearly, so the list is empty and the no-data text appears.
        assertEquals(listOf<String>(), page.tapChip(R.id.chipYear))
        assertEquals(View.VISIBLE, page.getBinding().txtNodata.visibility)
    }

    @Test
    fun plusOnTheReminderPageAddsAReminderThatIsSavedScheduledAndListed() {
        val main = mainOnReminderPage()
        main.get().binding.imgAdd.performClick()
        val add = Robolectric.buildActivity(ActivityAddReminder::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()

        add.binding.btnSave.performClick()
        // Saving with no title is refused with a toast.
        assertEquals(add.getString(R.string.please_add_title), ShadowToast.getTextOfLatestToast())
        add.binding.lineTitle.performClick()
        (dialogView(R.id.editLabel) as EditText).setText(" Pay rent ")
        dialogView(R.id.txtOk).performClick()
        add.pickTime(12, 0, 1) // 12 a.m. today has passed
        add.binding.btnSave.performClick()
        assertEquals(add.getString(R.string.select_correct_date_time), ShadowToast.getTextOfLatestToast())

        add.binding.lineDate.performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the date dialog's callback reach the screen.
        idle()
        add.pickTime(9, 30, 2)
        add.binding.lineRepeat.performClick()
        dialogView(R.id.radioWeekly).performClick()
        // One tap turns vibration off, as the saved vibrate = false shows.
        add.binding.imgVibrate.performClick()
        add.binding.lineSound.performClick()
        val picker = shadowOf(add).nextStartedActivity
        assertEquals(listOf(ActivityRingtoneNew::class.java.name, "reminder"), listOf(picker.component!!.className, picker.getStringExtra("reminder")))
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("title", "Bell").putExtra("path", "content://bell"))
        add.binding.imgSound.performClick()
        assertEquals(add.getString(R.string.no_sound), add.binding.txtSound.text.toString())
        // The picked sound comes back, since the saved reminder keeps "Bell".
        add.binding.imgSound.performClick() // on again: the picked sound comes back
        assertEquals(add.getString(R.string.reminder_weekly), add.binding.txtRepeat.text.toString())

        add.binding.btnSave.performClick()
        assertTrue(add.isFinishing)
        val saved = dao.getReminderNormal().single()
        assertEquals(listOf("Pay rent", at(1, 21, 30), "weekly", false, "Bell", "content://bell"),
            listOf(saved.title, saved.milisecond, saved.repeatMode, saved.vibrate, saved.soundTitle, saved.soundUri))
        // The single reminder alarm fires at the saved time and carries the row id as REMINDER_ID.
        val alarm = reminderAlarms(add).single()
        assertEquals(saved.milisecond, alarm.triggerAtTime)
        assertEquals(saved.id, shadowOf(alarm.operation).savedIntent.getIntExtra("REMINDER_ID", -1))

        // Pausing and resuming makes the page reload, so the new reminder appears under Tomorrow.
        main.pause().resume()
        assertEquals(listOf("Pay rent"), main.page().tapChip(R.id.chipTomorrow))
    }

    @Test
    fun tappingARowEditsThatReminderAndSaveUpdatesAndReschedulesIt() {
        val id = insert("Dentist", at(2, 10), "daily")
        val main = mainOnReminderPage()
        main.page().tapChip(R.id.chipAll)
        val recycler = main.page().getBinding().recycler
        // A layout pass is needed before view holders exist.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 0 is the date header
        val edit = Robolectric.buildActivity(ActivityAddReminder::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        assertEquals("Dentist", edit.binding.txtTitle.text.toString())
        assertEquals(edit.getString(R.string.reminder_daily), edit.binding.txtRepeat.text.toString())

        edit.binding.lineRepeat.performClick()
        dialogView(R.id.radioMonthly).performClick()
        edit.binding.btnSave.performClick()
        val stored = dao.getReminderNormal().single()
        // Changing only the repeat mode keeps the id and the time.
        assertEquals(listOf(id, "monthly", at(2, 10)), listOf(stored.id, stored.repeatMode, stored.milisecond))
        assertEquals(id, shadowOf(reminderAlarms(edit).single().operation).savedIntent.getIntExtra("REMINDER_ID", -1))
    }

    @Test
    @Config(shadows = [ExactAlarmsRevoked::class])
    fun aReminderThatAndroidRefusesToSetIsReportedOnSave() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val id = insert("Dentist", at(2, 10))
        // Saving an existing reminder while exact alarms are refused should report that it was not
        // set.
        Robolectric.buildActivity(ActivityAddReminder::class.java, Intent(app, ActivityAddReminder::class.java).putExtra("id", id)).setup().get().binding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.alarm_not_set), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteRemovesTheReminderItsAlarmAndItsNotification() {
        // The model is built with the id returned by insert, so scheduleReminder and notify both
        // use the stored id.
        val reminder = ModelReminder(insert("Gym", at(1, 7)), "Gym", at(1, 7))
        val edit = Robolectric.buildActivity(ActivityAddReminder::class.java,
            Intent(app, ActivityAddReminder::class.java).putExtra("id", reminder.id)).setup().get()
        edit.scheduleReminder(reminder)
        // Posts a notification under the reminder's id, so the delete can be seen removing it as
        // well.
        notifications.notify(reminder.id, NotificationCompat.Builder(app, "c").setSmallIcon(R.drawable.ic_reminder).build())

        edit.binding.imgDelete.performClick()
        dialogView(R.id.btnDelete).performClick()
        assertTrue(edit.isFinishing)
        assertNull(dao.getReminder(reminder.id))
        assertTrue(reminderAlarms(edit).isEmpty())
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun aDueReminderRingsRepeatsAndItsScreenStopsIt() {
        val sound = "android.resource://${app.packageName}/raw/bell"
        // Registers this URI with ShadowMediaPlayer (1000 ms long, no preparation delay) so the
        // service's player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(sound)), ShadowMediaPlayer.MediaInfo(1000, 0))
        val id = dao.insertOrUpdateTimer(ModelReminder(0, "Pills", at(0, 8, 15), soundTitle = "Bell", soundUri = sound, repeatMode = "daily")).toInt()
        // Wallpaper setting 2 is checked later through the ringing screen's background drawable.
        PrefsHelper.setIntPref(app, "WALLPAPER", 2)
        app.scheduleReminder(dao.getReminder(id))
        // Fires the scheduled PendingIntent directly, as AlarmManager would at the trigger time.
        reminderAlarms().single().operation!!.send()
        idle()

        val next = dao.getReminder(id).milisecond
        // A daily reminder moves to the same time tomorrow; only whole seconds are compared.
        assertEquals(at(1, 8, 15) / 1000, next / 1000)
        // The rescheduled alarm takes the place of the one that fired: a single alarm remains, set
        // to the new time.
        assertEquals(next, reminderAlarms().single().triggerAtTime)
        val start = shadowOf(app).nextStartedService
        assertEquals(ReminderService::class.java.name, start.component!!.className)
        // The receiver only asked for the service to start, so the test builds it from that intent
        // and delivers the start command.
        val service = Robolectric.buildService(ReminderService::class.java, start).create().startCommand(0, 1)
        // The notification may be posted before its full-screen intent is set, so the test waits
        // for both.
        val notification = waitFor { shadowOf(notifications).getNotification(id)?.takeIf { it.fullScreenIntent != null } }
        val screenIntent = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(listOf(ActivityReminder::class.java.name, id), listOf(screenIntent.component!!.className, screenIntent.getIntExtra("REMINDER_ID", -1)))
        assertEquals(id, shadowOf(notification.contentIntent).savedIntent.getIntExtra("REMINDER_ID", -1))
        assertEquals(app.getString(R.string.dismiss), notification.actions.single().title.toString())
        waitFor { tertiaryPlayer?.takeIf { it.isPlaying } }
        val vibrator = app.getSystemService(Vibrator::class.java)
        assertTrue(shadowOf(vibrator).isVibrating)

        val screen = Robolectric.buildActivity(ActivityReminder::class.java, screenIntent).setup().get()
        // The keyguard is locked in setUp, so the ringing screen has to show over the lock screen.
        assertTrue(shadowOf(screen).showWhenLocked)
        assertEquals("Pills", screen.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals(R.drawable.n3, shadowOf(screen.findViewById<ImageView>(R.id.imgBg).drawable).createdFromResId)
        screen.findViewById<View>(R.id.btnStop).performClick()
        assertTrue(screen.isFinishing)
        val stop = shadowOf(app).nextStartedService
        assertFalse(stop.getBooleanExtra("status", true))
        // The stop intent is sent to the same service instance, which plays and vibrates, with a
        // new start id.
        service.withIntent(stop).startCommand(0, 2)
        waitFor { if (shadowOf(notifications).getNotification(id) == null) true else null }
        assertFalse(shadowOf(vibrator).isVibrating)
        // Stopping also releases the player and clears the shared reference.
        assertNull(tertiaryPlayer)
    }

    @Test
    fun dismissFromTheNotificationClosesTheRingingScreen() {
        val id = insert("Call back", at(0, 9))
        // status = true asks the service to start ringing for this reminder.
        val start = Intent(app, ReminderService::class.java).putExtra("REMINDER_ID", id).putExtra("status", true)
        Robolectric.buildService(ReminderService::class.java, start).create().startCommand(0, 1)
        val notification = waitFor { shadowOf(notifications).getNotification(id)?.takeIf { it.fullScreenIntent != null } }
        val screen = Robolectric.buildActivity(ActivityReminder::class.java, shadowOf(notification.fullScreenIntent).savedIntent).setup().get()
        // Fires the notification's single action, the Dismiss button.
        notification.actions.single().actionIntent.send()
        idle()
        assertTrue(screen.isFinishing)
        val stop = shadowOf(app).nextStartedService
        // Dismiss asks the service to stop, sending the same id with status = false.
        assertEquals(listOf(id, false), listOf(stop.getIntExtra("REMINDER_ID", -1), stop.getBooleanExtra("status", true)))
    }

    @Test
    fun eachRepeatModeMovesTheReminderToItsNextTimeAndNeverIsNotRescheduled() {
        val time = at(0, 8, 15)
        val steps = listOf(
            Triple("weekly", Calendar.DAY_OF_YEAR, 7),
            Triple("monthly", Calendar.MONTH, 1),
            Triple("every3Month", Calendar.MONTH, 3),
            Triple("yearly", Calendar.YEAR, 1),
        )
        // Rows and alarms build up across iterations, so each check looks for its own trigger time
        // among all alarms.
        for ((mode, field, amount) in steps) {
            val id = insert(mode, time, mode)
            // Calls the receiver directly, as the alarm would at the trigger time.
            AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("REMINDER_ID", id))
            // The expected time is the old time moved by Calendar: monthly adds one month,
            // every3Month three, yearly one year.
            val next = Calendar.getInstance().apply { timeInMillis = time; add(field, amount) }.timeInMillis
            val stored = dao.getReminder(id).milisecond
            assertEquals(mode, next / 1000, stored / 1000)
            assertTrue(mode, reminderAlarms().any { it.triggerAtTime == stored })
        }
        val once = insert("once", time)
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("REMINDER_ID", once))
        // A "never" reminder adds no alarm, so only the four repeating ones remain, and its stored
        // time is unchanged.
        assertEquals(steps.size, reminderAlarms().size)
        assertEquals(time / 1000, dao.getReminder(once).milisecond / 1000)
    }

    @Test
    fun afterABootFutureRemindersAreScheduledAgain() {
        val future = insert("Future", at(1, 9))
        insert("Past", at(-1, 9))
        // After a boot only reminders still ahead are scheduled again; the one from yesterday is
        // skipped.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        val alarm = reminderAlarms().single()
        assertEquals(listOf(at(1, 9), future), listOf(alarm.triggerAtTime, shadowOf(alarm.operation).savedIntent.getIntExtra("REMINDER_ID", -1)))
    }
}
