/*
 * Covers the screen shown after a call ends and the permission flow that enables it, plus the push
 * message service and CommonModel's permission rules. A phone-state broadcast starts or finishes
 * the call-end screen, and its tabs are reached through tab, which clicks a button and returns the
 * single fragment of the given type. Switching an alarm on and saving a reminder lead to alarm
 * manager scheduling that scheduledAlarms polls for rather than reading once. Every test starts
 * with exact alarms allowed and overlay drawing denied; the permission screens then move from
 * phone state to auto-start to overlay to the main screen.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySplash
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.adapter.RemindersAdapter
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.service.ReminderService
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reminderViews.WheelPicker
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import plugin.adsdk.service.FCMService
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AfterCallTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun grants() {
        // The manifest's USE_EXACT_ALARM grants exact alarms; overlay starts out not granted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(false)
    }

    /**
     * Advances the main looper clock one second rather than only running due tasks, so short
     * delays the screens post also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Sends the system phone-state broadcast with the given state and lets its receiver run.
     */
    private fun phoneState(state: String) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
        idle()
    }

    private fun callEndScreen(): AfterCallActivity {
        // The screen is built with no intent, then given a looper second for its pages to attach.
        val activity = Robolectric.buildActivity(AfterCallActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Opens a tab by its button and gives back the page's view. */
    private inline fun <reified F : Fragment> tab(activity: AfterCallActivity, button: Int): View {
        activity.findViewById<View>(button).performClick()
        idle()
        // single fails unless exactly one fragment of type F is attached, and requireView throws
        // if that fragment has no view.
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    /** Adds a switched-off alarm, opens the call-end alarm tab and switches the alarm on: the screen, the id and the row. */
    private fun switchOnAnAlarm(title: String): Triple<AfterCallActivity, Int, View> {
        // Only the named fields are set; because isEnabled is false, the switch tap below turns
        // the alarm on.
        val id = AppDatabase.getDatabase(app).daoQuery().insertAlarm(ModelAlarm(0, title = title, hours = 7, minute = 30, isEnabled = false)).toInt()
        val activity = callEndScreen()
        val list = tab<alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.ListFragmentCallEnd>(activity, R.id.imgRecentCall)
            .findViewById<RecyclerView>(R.id.recetPerticulerList)
        // Searches the laid-out children, not the adapter, so the row must be on screen, and
        // single also fails when two rows share the title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.txtTitle).text == title }
        row.findViewById<View>(R.id.btnSwitch).performClick()
        return Triple(activity, id, row)
    }

    /** Waits for the IO dispatcher's scheduling and gives back the scheduled alarms. */
    private fun scheduledAlarms(activity: Activity): List<ShadowAlarmManager.ScheduledAlarm> {
        val alarmManager = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // Up to 100 rounds of a 20 ms sleep plus one looper second, about two seconds of real
        // sleep in all; if nothing is scheduled by then, the empty list is returned and the
        // caller's assertion fails.
        for (i in 0 until 100) {
            if (alarmManager.scheduledAlarms.isNotEmpty()) break
            Thread.sleep(20)
            idle()
        }
        return alarmManager.scheduledAlarms
    }

    private fun sharedText(activity: Activity): String {
        // Takes the next started intent, which must be a chooser, and reads the text from the
        // intent it wraps.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun callEndOpensTheScreenWithItsTabsAndANewCallClosesIt() {
        // An idle state starts the call-end screen through the application.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AfterCallActivity::class.java.name, started.component!!.className)

        // The screen is rebuilt from the started intent so it gets the same extras the broadcast
        // path gave it.
        val activity = Robolectric.buildActivity(AfterCallActivity::class.java, started).setup().get()
        idle()
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertTrue(activity.findViewById<TextView>(R.id.callTime).text.startsWith("Time :- "))

        // The call button opens the dialer, and the app icon opens the main screen.
        activity.findViewById<View>(R.id.imgCall).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.appIcon).performClick()
        assertEquals(MainActivityNew::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val next = callEndScreen()
        // A new incoming call finishes a call-end screen that is already open.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(next.isFinishing)
    }

    @Test
    fun callEndIsOffWhenTheSettingSaysSo() {
        // Writes to the preferences file named after the package, in private mode; commit is
        // synchronous, so the receiver reads false.
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("IS_CALL_END", false).commit()
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        // No activity starts while the setting is off.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun alarmTabSwitchesAlarmsAndOpensTheEditor() {
        val (activity, id, row) = switchOnAnAlarm("call-end alarm")
        // The switch tap stores the alarm as enabled, shows the time-remaining toast and schedules
        // it with the alarm manager.
        assertTrue(AppDatabase.getDatabase(app).daoQuery().getAlarm(id).isEnabled)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.time_remaining)))
        assertTrue(scheduledAlarms(activity).isNotEmpty())

        // Tapping the row itself opens the editor for that alarm id, flagged as coming from the
        // call-end screen.
        row.performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityAddAlarm::class.java.name, editor.component!!.className)
        assertEquals(id, editor.getIntExtra("id", -1))
        assertTrue(editor.getBooleanExtra("isFromCallEnd", false))
    }

    @Test
    fun anAlarmSwitchedOnWhileAutoStartIsAskedForIsStillScheduled() {
        // This manufacturer and package make an auto-start screen available, so switching on also
        // shows a dialog; the alarm is scheduled while that dialog is still up.
        ShadowBuild.setManufacturer("asus")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.asus.mobilemanager" })
        val activity = switchOnAnAlarm("alarm on an auto-start device").first
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(scheduledAlarms(activity).isNotEmpty())
    }

    @Test
    fun messagesTabSendsAPresetOrACustomMessage() {
        val activity = callEndScreen()
        val page = tab<alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment>(activity, R.id.imgMessages)
        // Picking the second preset hides the first preset's send button, and sending shares the
        // second preset's text.
        page.findViewById<View>(R.id.relMessageSecond).performClick()
        assertEquals(View.GONE, page.findViewById<View>(R.id.imgFirstSend).visibility)
        page.findViewById<View>(R.id.imgSecondSend).performClick()
        assertEquals(app.getString(R.string.callend_message_second), sharedText(activity))

        // Typing text reveals the custom send button, which shares the typed text unchanged.
        page.findViewById<EditText>(R.id.textMessageAdd).setText("On my way")
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.imgCustomSend).visibility)
        page.findViewById<View>(R.id.imgCustomSend).performClick()
        assertEquals("On my way", sharedText(activity))
    }

    @Test
    fun reminderTabSavesAReminderThatRings() {
        val activity = callEndScreen()
        val page = tab<alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.ReminderFragment>(activity, R.id.relReminder)
        // Tomorrow's date keeps the 9:45 time in the future whatever hour the test runs.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        page.findViewById<View>(R.id.txtDate).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
        // Confirming the date dialog sets the page's date; the wheels then give 9 and 45 for the
        // hour and minute.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        page.findViewById<WheelPicker>(R.id.hourPicker).setValue(9)
        page.findViewById<WheelPicker>(R.id.minutePicker).setValue(45)
        page.findViewById<EditText>(R.id.editReminder).setText("Call the bank")
        page.findViewById<View>(R.id.btnSave).performClick()
        idle()

        // Expected trigger: tomorrow's date at 09:45:00.000, so the save must zero the seconds and
        // milliseconds for both the stored time and the scheduled alarm to match.
        val at = (tomorrow.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 45); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val reminder = AppDatabase.getDatabase(app).daoReminder().getReminderNotComplete(0).single { it.title == "Call the bank" }
        assertEquals(at.timeInMillis, reminder.milisecond)
        // The page's own list also shows the new reminder.
        val shown = page.findViewById<RecyclerView>(R.id.recyclerReminders).adapter as RemindersAdapter
        assertTrue(shown.reminders.any { it.content == "Call the bank" })

        // Picks the one scheduled alarm whose saved intent carries this reminder's id.
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.getIntExtra("REMINDER_ID", -1) == reminder.id }
        assertEquals(at.timeInMillis, alarm.triggerAtTime)
        // Firing the alarm's pending operation leads, once the looper runs, to ReminderService
        // starting with the same id.
        alarm.operation!!.send()
        idle()
        val service = shadowOf(app).nextStartedService
        assertEquals(ReminderService::class.java.name, service.component!!.className)
        assertEquals(reminder.id, service.getIntExtra("REMINDER_ID", -1))
    }

    @Test
    fun moreTabOpensContactsCalendarMailAndShare() {
        val activity = callEndScreen()
        val page = tab<alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MoreFragment>(activity, R.id.imgMore)
        // The contact row opens an insert-or-edit intent, and the calendar row opens one with the
        // calendar app category.
        page.findViewById<View>(R.id.relContact).performClick()
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, shadowOf(activity).nextStartedActivity.action)
        page.findViewById<View>(R.id.relCalendar).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_APP_CALENDAR))
        page.findViewById<View>(R.id.relMail).performClick()
        // Mail goes through a chooser whose wrapped intent has a bare mailto: address.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        page.findViewById<View>(R.id.relMessage).performClick()
        // The message row shares the fixed text "Hello".
        assertEquals("Hello", sharedText(activity))
    }

    @Test
    fun permissionScreenAsksThenAutoStartThenOverlay() {
        ShadowBuild.setManufacturer("asus")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.asus.mobilemanager" })
        val screen = Robolectric.buildActivity(PermissionScreen::class.java).setup().get()
        // With nothing granted and an auto-start screen available, all three permission rows are
        // shown.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.relPhonePermission).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.relNotificationPermission).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.relAutoStartPermission).visibility)

        val privacy = screen.findViewById<TextView>(R.id.textPrivacyPolicy)
        (privacy.text as Spanned).getSpans(0, privacy.text.length, ClickableSpan::class.java).single().onClick(privacy)
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)

        screen.findViewById<View>(R.id.btnAgreeAndCountine).performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // A new IntArray is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // reports granted.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()

        // After the grants, the screen opens the auto-start screen of the installed package.
        val autoStart = shadowOf(screen).nextStartedActivity
        assertEquals("com.asus.mobilemanager", autoStart.component!!.packageName)
        // Returning from auto-start opens the overlay screen and finishes this one.
        shadowOf(screen).receiveResult(autoStart, Activity.RESULT_OK, null)
        assertEquals(OverLayPermissionScreen::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun overlayScreenOpensTheSettingWithItsHintThenTheMainScreen() {
        val screen = Robolectric.buildActivity(OverLayPermissionScreen::class.java).setup().get()
        screen.findViewById<View>(R.id.btnAllowOverlay).performClick()
        // The hint is started through the application, while the system overlay setting is started
        // through the screen.
        val hint = shadowOf(app).nextStartedActivity
        assertEquals(OverlayTransparentActivity::class.java.name, hint.component!!.className)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivity.action)
        val hintScreen = Robolectric.buildActivity(OverlayTransparentActivity::class.java, hint).setup().get()
        // Tapping the hint closes it.
        hintScreen.findViewById<View>(R.id.overlayHint).performClick()
        assertTrue(hintScreen.isFinishing)

        ShadowSettings.setCanDrawOverlays(true)
        // Both the overlay flag and the app-op mode report the grant; after a looper second the
        // screen moves on to the main screen without any result being delivered.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        idle()
        assertEquals(MainActivityNew::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val again = Robolectric.buildActivity(OverLayPermissionScreen::class.java).setup().get()
        // Back on the overlay screen also goes to the main screen.
        again.onBackPressed()
        assertEquals(MainActivityNew::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun pushMessageShowsANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // A message bundle with a notification title and body is handed straight to the service.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "New sounds")
            putString("gcm.notification.body", "Try them now")
        }))
        // Exactly one notification is posted, carrying the message's title and text, and tapping
        // it opens the splash screen.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New sounds", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Try them now", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(ActivitySplash::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun permissionRulesFollowTheGrantsAndTheDay() {
        // With nothing granted, shouldShowCallEnd returns its flag and
        // isOverlayPermissionGrantedAndCallEndShow returns the flag's inverse.
        assertFalse(CommonModel.shouldShowCallEnd(false, app))
        assertTrue(CommonModel.shouldShowCallEnd(true, app))
        assertTrue(CommonModel.isOverlayPermissionGrantedAndCallEndShow(false, app))
        assertFalse(CommonModel.isOverlayPermissionGrantedAndCallEndShow(true, app))
        // Once phone state, notifications and overlay are granted, both answers flip for a true
        // flag.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        assertFalse(CommonModel.shouldShowCallEnd(true, app))
        assertTrue(CommonModel.isOverlayPermissionGrantedAndCallEndShow(true, app))

        val prefs = app.getSharedPreferences(app.packageName, 0)
        // With no stored time, wasPermissionShown returns true.
        assertTrue(CommonModel.wasPermissionShown(app))
        // A time 23 hours back (82,800,000 ms) gives false and one 25 hours back (90,000,000 ms)
        // gives true, so the cutoff lies between those two ages.
        prefs.edit().putLong(CommonModel.LAST_TIME_PERMISSON_SHOW, System.currentTimeMillis() - 23 * 3600_000L).commit()
        assertFalse(CommonModel.wasPermissionShown(app))
        prefs.edit().putLong(CommonModel.LAST_TIME_PERMISSON_SHOW, System.currentTimeMillis() - 25 * 3600_000L).commit()
        assertTrue(CommonModel.wasPermissionShown(app))
    }
}
