/*
 * Robolectric tests of app start-up: where the splash screen leads, the first-run language picker,
 * and the main screen's tabs, seeding, back key, theme and notification permission prompt. State
 * passes between screens through PrefsHelper preferences. The splash checks F_TIME_LANGUAGE to
 * pick the language screen or the main screen, and it writes FRAGMENTTYPE, which MainActivityNew
 * then uses to choose its page. The seeding test empties the shared database tables first, so its
 * row counts come only from the seeding itself.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.lang.Activitylanguage
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Duration zero runs only the tasks due now; a larger value also runs work posted with that
     * much delay.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The class name of the next activity the given one started; it throws if none was started.
     */
    private fun startedBy(activity: Activity): String = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun firstRunGoesFromTheSplashThroughTheLanguagePicker() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        idle()
        val pickerIntent = shadowOf(splash).nextStartedActivity
        assertEquals(Activitylanguage::class.java.name, pickerIntent.component!!.className)

        val picker = Robolectric.buildActivity(Activitylanguage::class.java, pickerIntent).setup().get()
        // Lets the picker's delayed work run three seconds ahead.
        idle(3)
        val list = picker.findViewById<RecyclerView>(alarmclock.alarm.simplealarm.clock.alarmapp.R.id.recyecleView)
        // Without a measure and layout pass, the RecyclerView creates no view holders for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // 20 languages are listed; the one at position 5 is expected to store "fr".
        assertEquals(20, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        picker.findViewById<android.view.View>(alarmclock.alarm.simplealarm.clock.alarmapp.R.id.imgDone).performClick()

        assertEquals("fr", PrefsHelper.getStringPref(app, "LANGUAGE_SELECT", ""))
        assertTrue(PrefsHelper.getBooleanPref(app, "F_TIME_LANGUAGE", false))
        // phone-state permission is still open, so the call-end onboarding comes next
        assertEquals("alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.PermissionScreen", startedBy(picker))
    }

    @Test
    fun backOnTheFirstRunPickerStoresEnglishAndGoesOn() {
        // The "from" = "splash" extra marks the first-run picker, where back stores English and
        // moves on instead of only closing.
        val picker = Robolectric.buildActivity(Activitylanguage::class.java, Intent(app, Activitylanguage::class.java).putExtra("from", "splash")).setup().get()
        picker.onBackPressed()
        assertEquals("en", PrefsHelper.getStringPref(app, "LANGUAGE_SELECT", ""))
        assertTrue(picker.isFinishing)
        assertNotNull(shadowOf(picker).nextStartedActivity)
    }

    @Test
    fun laterRunsOpenTheMainScreenOnTheLinkedPage() {
        PrefsHelper.setBooleanPref(app, "F_TIME_LANGUAGE", true)
        // Each launch intent paired with the page number it should put in FRAGMENTTYPE.
        val links = listOf(
            Intent(Intent.ACTION_VIEW).putExtra("extra_name", "bedtime") to 3,
            Intent("android.intent.action.SHOW_TIMERS") to 2,
            Intent(app, ActivitySplash::class.java).putExtra("mode", 4) to 4,
        )
        for ((link, page) in links) {
            // setClass keeps each link's action and extras but sends it to the splash screen.
            val splash = Robolectric.buildActivity(ActivitySplash::class.java, link.setClass(app, ActivitySplash::class.java)).setup().get()
            idle()
            assertEquals(MainActivityNew::class.java.name, startedBy(splash))
            assertEquals(page, PrefsHelper.getIntPref(app, "FRAGMENTTYPE", 0))
        }
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        // FRAGMENTTYPE still holds 4 from the last link, so the main screen opens on page 4.
        assertEquals(4, main.binding.viewpager.currentItem)
    }

    @Test
    fun aSplashRecreatedWhileItLoadsStillGoesOn() {
        PrefsHelper.setBooleanPref(app, "F_TIME_LANGUAGE", true)
        // recreate() replaces the activity while its loading is pending; get() then returns the
        // new one, which must still finish.
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().recreate()
        idle()
        assertTrue(splash.get().isFinishing)
    }

    @Test
    fun mainScreenSeedsItsPagesAndSwitchesThemWithTheTabs() {
        val db = AppDatabase.getDatabase(app)
        // Empties every seeded table so the counts after seeding are exact.
        db.daoQuery().getAlarmAllNormal().forEach { db.daoQuery().deleteAlarm(it) }
        db.DaoTimezone().delete()
        db.TimerDao().deleteTimers(db.TimerDao().getTimers())
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        idle(1)
        main.binding.lineClock.performClick()
        assertEquals(1, main.binding.viewpager.currentItem)
        assertEquals("Clock", main.binding.txtTitle.text.toString())
        main.binding.lineStopwatch.performClick()
        main.binding.lineBedTime.performClick()
        main.binding.lineReminder.performClick()
        assertEquals(4, main.binding.viewpager.currentItem)
        main.binding.lineAlarm.performClick()
        // Gives the seeding five seconds of looper time to finish.
        idle(5)
        assertEquals(2, db.daoQuery().getAlarmAllNormal().size)
        assertEquals(2, db.DaoTimezone().getNormal().size)
        assertEquals(3, db.TimerDao().getTimers().size)
        // the first-run defaults are seeded once
        assertEquals(false, PrefsHelper.getBooleanPref(app, "F_TIME_APP_OPEN", true))
    }

    @Test
    fun backTwiceLeavesTheMainScreen() {
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        // The first back press does not finish the screen.
        main.onBackPressed()
        assertEquals(false, main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun darkThemeFromSettingsIsApplied() {
        // Theme setting 3 is expected to select night mode.
        PrefsHelper.setIntPref(app, "THEME", 3)
        Robolectric.buildActivity(MainActivityNew::class.java).create()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is static and process-wide, so it is reset for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun notificationPermissionIsAskedAndADenialShowsTheAllowDialog() {
        val controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        val main = controller.get()
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // -1 is PERMISSION_DENIED; a denial should open the dialog that asks the user to allow
        // notifications.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
