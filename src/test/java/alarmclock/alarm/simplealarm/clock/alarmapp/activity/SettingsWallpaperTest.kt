/*
 * Exercises the settings screen and what it opens: the theme sheet, the language screen, the
 * call-end switch with its phone-state, overlay and auto-start steps, the wallpaper gallery and
 * the link rows. Tests start from an instance built by settings(), click rows, and inspect started
 * intents, dialogs, stored preferences and drawables through Robolectric shadows. Results are fed
 * back with receiveResult or onActivityResult so that the screen's return paths run. Night mode,
 * default locale and the privacy URL are process-wide, so they are captured for each test instance
 * and put back in restoreProcessState along with the database.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.OverlayTransparentActivity
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.lang.Activitylanguage
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain
import android.Manifest
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import plugin.adsdk.service.AdConfig
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsWallpaperTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a fresh instance for each test, so locale and policy hold the values from before
     * that test changed anything.
     */
    private val locale = Locale.getDefault()
    private val policy = AdConfig.config.privacyPolicyUrl
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun settings() = Robolectric.buildActivity(ActivitySettingNew::class.java).setup().get().also { idle() }
    /**
     * Resource id the view's current drawable was made from, used to tell switch states and
     * wallpapers apart.
     */
    private fun shown(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @After
    fun restoreProcessState() {
        // Follow-system is restored as the night mode because the theme test sets it to yes for
        // the whole process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Locale.setDefault(locale)
        AdConfig.config.privacyPolicyUrl = policy
        // The database is one instance for the whole run: rows added here are removed for the tests after.
        AppDatabase.getDatabase(app).clearAllTables()
    }

    @Test
    fun theGearOpensSettingsFromEveryPage() {
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        idle()
        // Listed in pager order, so each tab's index is the page it should select.
        val tabs = main.binding.run { listOf(lineAlarm, lineClock, lineStopwatch, lineBedTime, lineReminder) }
        for ((page, tab) in tabs.withIndex()) {
            tab.performClick()
            // On every tab the gear starts settings without changing the current page.
            main.binding.imgSetting.performClick()
            assertEquals(page, main.binding.viewpager.currentItem)
            assertEquals(ActivitySettingNew::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aThemePickIsStoredAndApplied() {
        val settings = settings()
        settings.binding.lineDark.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // After radio3, THEME holds 3, night mode is yes, the row reads the dark theme label and
        // the sheet is closed.
        sheet.findViewById<View>(R.id.radio3).performClick()
        assertEquals(3, PrefsHelper.getIntPref(app, "THEME", 1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(app.getString(R.string.dark_theme), settings.binding.txtTheme.text.toString())
        assertFalse(sheet.isShowing)
        // The screen restarts in the new mode.
        assertTrue(settings.isFinishing)
        assertEquals(ActivitySettingNew::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLanguagePickIsAppliedAndShownOnReturn() {
        val settings = settings()
        settings.binding.lineLanguage.performClick()
        val request = shadowOf(settings).nextStartedActivityForResult
        // The language screen is started for a result with request code 5.
        assertEquals(5, request.requestCode)
        val language = Robolectric.buildActivity(Activitylanguage::class.java, request.intent).setup().get()
        // Advances the looper clock three seconds so that any work the language screen posts with
        // a delay runs before its list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Position 1 is Hindi: picking it and confirming stores "hi" and sets the default locale,
        // which restoreProcessState puts back.
        language.findViewById<RecyclerView>(R.id.recyecleView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        language.findViewById<View>(R.id.imgDone).performClick()
        idle()
        assertEquals("hi", PrefsHelper.getStringPref(app, "LANGUAGE_SELECT", ""))
        assertEquals("hi", Locale.getDefault().language)

        // The result carries no data intent, so the Hindi label has to come from the state the
        // language screen stored.
        shadowOf(settings).receiveResult(request.intent, shadowOf(language).resultCode, null)
        assertEquals(app.getString(R.string.hindi), settings.binding.txtDefaultLanguage.text.toString())
    }

    @Test
    fun theCallEndSwitchAsksForPhoneStateAndOverlayThenFlips() {
        val settings = settings()
        // The auto-start row stays hidden on the default test device.
        assertEquals(View.GONE, settings.binding.linePermission.visibility)
        settings.binding.lineCallEnd.performClick()
        val asked = shadowOf(settings).lastRequestedPermission
        // With nothing granted, the first tap asks for the phone state permission alone.
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The shadow grant comes first so that any later check of the permission sees it; the
        // callback then shows the dialog whose button starts the overlay steps.
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEnableToUnlock).performClick()
        // The hint shown over the system screen is started last.
        assertEquals(OverlayTransparentActivity::class.java.name, shadowOf(settings).nextStartedActivityForResult.intent.component!!.className)
        // The second started intent is the system overlay setting; until its result arrives the
        // switch keeps showing off.
        val overlay = shadowOf(settings).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        assertEquals(R.drawable.setting_off, shown(settings.binding.imgSwitchCall))

        ShadowSettings.setCanDrawOverlays(true)
        // Result code 0 is the canceled code, yet the switch turns on and IS_CALL_END is stored
        // true, because overlay drawing is now allowed.
        shadowOf(settings).receiveResult(overlay.intent, 0, null)
        assertTrue(PrefsHelper.getBooleanPref(app, "IS_CALL_END", false))
        assertEquals(R.drawable.setting_on, shown(settings.binding.imgSwitchCall))

        settings.binding.lineCallEnd.performClick()
        // Reading with a default of true shows that false was really stored and the key is not
        // just missing.
        assertFalse(PrefsHelper.getBooleanPref(app, "IS_CALL_END", true))
        assertEquals(R.drawable.setting_off, shown(settings.binding.imgSwitchCall))
    }

    @Test
    fun theOverlayResultFlipsTheSwitchAlsoOnAScreenRecreatedSinceItsDialog() {
        val settings = settings()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        // This instance never showed the dialog: with both grants in place, the result alone turns
        // the switch on.
        settings.onActivityResult(1234, 0, null)
        assertEquals(R.drawable.setting_on, shown(settings.binding.imgSwitchCall))
    }

    @Test
    fun onADeviceWithAnAutoStartScreenTheSwitchAndTheRowOpenThatScreen() {
        ShadowBuild.setManufacturer("Xiaomi")
        // The manufacturer plus an installed package with the matching name give the settings
        // screen an auto-start screen to open.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.miui.securitycenter"
            applicationInfo = ApplicationInfo().apply { packageName = "com.miui.securitycenter" }
        })
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        val settings = settings()
        // With an auto-start screen available, its permission row is shown.
        assertEquals(View.VISIBLE, settings.binding.linePermission.visibility)

        // Even with both grants in place, tapping the switch opens that package's auto-start
        // screen.
        settings.binding.lineCallEnd.performClick()
        assertEquals("com.miui.securitycenter", shadowOf(settings).nextStartedActivityForResult.intent.component!!.packageName)
        settings.binding.linePermission.performClick()
        // The button in the row's dialog leads to the same package.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lineGoToSetting).performClick()
        assertEquals("com.miui.securitycenter", shadowOf(settings).nextStartedActivityForResult.intent.component!!.packageName)
    }

    @Test
    fun aWallpaperIsPreviewedAppliedAndShownByTheRingingScreens() {
        val settings = settings()
        settings.binding.linePreview.performClick()
        val wallpaper = Robolectric.buildActivity(ActivityWallpaper::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle()
        val grid = wallpaper.binding.recyclerView
        // The gallery shows 10 wallpapers; position 4 previews drawable n5, and applying it stores
        // 4, the position, under WALLPAPER.
        assertEquals(10, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(View.VISIBLE, wallpaper.binding.relPreview.visibility)
        assertEquals(R.drawable.n5, shown(wallpaper.binding.preview.imgBg))
        // Back while previewing only hides the preview and leaves the gallery open.
        wallpaper.onBackPressed()
        assertEquals(View.GONE, wallpaper.binding.relPreview.visibility)
        assertFalse(wallpaper.isFinishing)

        idle()
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        wallpaper.binding.preview.txtApply.performClick()
        assertEquals(4, PrefsHelper.getIntPref(app, "WALLPAPER", 0))
        assertEquals(View.GONE, wallpaper.binding.relPreview.visibility)

        // The ringing screens below are built with the keyguard reported as locked.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val db = AppDatabase.getDatabase(app)
        // The inserted row's id is passed as ALARM_ID, so the alarm screen has a stored alarm to
        // load; it shows the applied n5 background.
        val alarmId = db.daoQuery().insertAlarm(
            ModelAlarm(0, "", "", System.currentTimeMillis(), arrayListOf(), true, false, "", "", 7, 0, false, 5, false, 0L)
        ).toInt()
        val alarmScreen = Robolectric.buildActivity(
            ActivityAlarmPreview::class.java, Intent(app, ActivityAlarmPreview::class.java).putExtra("ALARM_ID", alarmId)
        ).setup().get()
        assertEquals(R.drawable.n5, shown(alarmScreen.findViewById(R.id.imgBg)))
        // A reminder is stored the same way and passed as REMINDER_ID; its screen shows the same
        // applied background.
        val reminderId = db.daoReminder().insertOrUpdateTimer(
            ModelReminderMain.ModelReminder(0, "", System.currentTimeMillis(), true, false, "", "", "never")
        ).toInt()
        val reminderScreen = Robolectric.buildActivity(
            ActivityReminder::class.java, Intent(app, ActivityReminder::class.java).putExtra("REMINDER_ID", reminderId)
        ).setup().get()
        assertEquals(R.drawable.n5, shown(reminderScreen.findViewById(R.id.imgBg)))
    }

    @Test
    fun theOtherRowsOpenTheirScreensAndBackCloses() {
        val settings = settings()
        // Clicks a row and takes the intent it started off the queue, so each check below sees
        // only that row's intent.
        val started = { row: View -> row.performClick(); shadowOf(settings).nextStartedActivity }
        assertEquals(ActivityRingtoneNew::class.java.name, started(settings.binding.lineRingtone).component!!.className)
        assertEquals(ActivityFragmentViewer::class.java.name, started(settings.binding.lineStopWatch).component!!.className)
        // The policy row opens the URL the ad config holds when it is clicked; restoreProcessState
        // puts the old value back.
        AdConfig.config.privacyPolicyUrl = "https://example.org/privacy"
        assertEquals(Uri.parse("https://example.org/privacy"), started(settings.binding.linePolicy).data)
        // By default the rate row opens a market URI for this package.
        assertEquals("market://details?id=" + app.packageName, started(settings.binding.lineRate).dataString)
        val share = started(settings.binding.lineShare)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Sharing goes through a chooser whose wrapped text contains the store page link for this
        // package.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=" + app.packageName))

        // With no store app the rating page opens on the web.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // With activity checking on, a start fails when no activity resolves its intent, so the
        // market URI now fails and only the registered browser matches the web link.
        shadowOf(app).checkActivities(true)
        assertEquals(web.data, started(settings.binding.lineRate).data)

        // The back image finishes the screen.
        settings.binding.imgBack.performClick()
        assertTrue(settings.isFinishing)
    }
}
