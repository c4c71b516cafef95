/*
 * Shows the alarm screen over the lock screen once the alarm row named by the ALARM_ID extra has
 * been loaded. onCreate does all the setup. It sets the window flags, the wallpaper and a
 * "screenDestroy" receiver, then reads the row. If there is no row, it closes. If getAlarmCount is
 * zero, it hands off to AlarmService and closes. Otherwise it shows the title and the time and
 * passes the row to the dismiss and snooze listeners. The receiver is registered before any early
 * finish(), and onDestroy always tries to unregister it.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarm.util.hideSystemBars

import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.service.AlarmService
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import app.listeners.AlarmActionListener
import app.listeners.AlarmPreviewClickListener
import app.listeners.KeyguardHelper
import app.locale.LocaleHelper
import app.ui.binding.ActivityAlarmPreviewBinding
import plugin.adsdk.service.AdActivityHost
import plugin.adsdk.service.AdConfig
import plugin.adsdk.service.AppOpenManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ActivityAlarmPreview : AdActivityHost() {
    // Public so AlarmPreviewClickListener can read which stored row to snooze.
    @JvmField
    var alarmId = INITIAL_VALUE

    private lateinit var binding: ActivityAlarmPreviewBinding

    /**
     * Wraps the base context in the saved locale before super sees it, so every resource string on
     * this screen uses that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = LocaleHelper.applySavedLocale(newBase)
        super.attachBaseContext(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; onStart also adds the component name to
        // AppOpenManager.excludedActivities each time the screen starts.
        AppOpenManager.addExcludedActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On Android P and later, lets the layout extend into the display cutout area on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params: WindowManager.LayoutParams = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        setupSystemBars()
        this.hideSystemBars()
        bannerAdWithId(findViewById<ViewGroup>(R.id.banner_ad_container), AdConfig.config.adMob.bannerAdAlarm)
        // These flags cover releases before O_MR1, where the setShowWhenLocked and setTurnScreenOn
        // methods below are not available.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            KeyguardHelper.dismissKeyguard(
                getSystemService(KEYGUARD_SERVICE) as KeyguardManager,
                this
            )
        }
        binding.txtSnooz.isSelected = true
        binding.txtDismiss.isSelected = true
        // Maps WALLPAPER values 0 to 9 onto drawables n1 to n10, so the default 0 gives n1. Any
        // other stored value leaves the layout's own image in place.
        when (PrefsHelper.getIntPref(this, "WALLPAPER", 0)) {
            0 -> binding.imgBg.setImageResource(R.drawable.n1)
            1 -> binding.imgBg.setImageResource(R.drawable.n2)
            2 -> binding.imgBg.setImageResource(R.drawable.n3)
            3 -> binding.imgBg.setImageResource(R.drawable.n4)
            4 -> binding.imgBg.setImageResource(R.drawable.n5)
            5 -> binding.imgBg.setImageResource(R.drawable.n6)
            6 -> binding.imgBg.setImageResource(R.drawable.n7)
            7 -> binding.imgBg.setImageResource(R.drawable.n8)
            8 -> binding.imgBg.setImageResource(R.drawable.n9)
            9 -> binding.imgBg.setImageResource(R.drawable.n10)
        }
        // Registered before the database lookup, so it exists even when one of the early finish()
        // paths below runs.
        val intentFilter = IntentFilter("screenDestroy")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later get the three-argument form, with the export flag given
            // explicitly.
            registerReceiver(screenReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(screenReceiver, intentFilter)
        }

        // If the extra is missing, the id is INITIAL_VALUE (0), and that id is then looked up like
        // any other.
        alarmId = intent.getIntExtra("ALARM_ID", INITIAL_VALUE)
        val singleAlarm = AppDatabase.getDatabase(this).daoQuery().getAlarmSingle(alarmId)
        // No stored row for this id means there is nothing to show.
        if (singleAlarm.isEmpty()) {
            finish()
            return
        }
        val alarmModel = singleAlarm.first()
        // A zero count skips the screen entirely: AlarmService is started with status=false for
        // this id, and the activity closes.
        if (AppDatabase.getDatabase(this).daoQuery().getAlarmCount(alarmId) == 0) {
            val alarmIntent = Intent(this, AlarmService::class.java)
            alarmIntent.putExtra("ALARM_ID", alarmId)
            alarmIntent.putExtra("status", false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(alarmIntent)
            } else {
                startService(alarmIntent)
            }
            finish()
            return
        }
        var title = alarmModel.title
        // A blank title falls back to the generic "alarm" string resource.
        if (title.isEmpty()) {
            title = getString(R.string.alarm)
        }
        binding.txtTitle.text = title

        // Read once at creation and not refreshed while the screen stays open. "hh" is the 12-hour
        // clock with the marker shown separately, so 19:05 shows "07:05" and "PM".
        val calendar = Calendar.getInstance()
        val sdfTime = SimpleDateFormat("hh:mm")
        val sdfAmPm = SimpleDateFormat("a")
        val mTime = sdfTime.format(Date(calendar.timeInMillis)).toString()
        val mAmPm = sdfAmPm.format(Date(calendar.timeInMillis)).toString()
        binding.txtTime.text = mTime
        binding.txtAm.text = mAmPm

        // Both listeners get this activity, the value 0 and the loaded row. The snooze listener
        // also reads alarmId from this activity.
        binding.imgDismas.setOnClickListener(AlarmActionListener(this, 0, alarmModel))
        binding.imgSnooze.setOnClickListener(AlarmPreviewClickListener(this, 0, alarmModel))

    }


    /**
     * On Android R and later, hides only the status bar and lets content draw under the system
     * bars. Older releases fall back to FLAG_FULLSCREEN.
     */
    private fun setupSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.hide(WindowInsets.Type.statusBars())
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The date is rewritten on every resume, so it stays current if the screen comes back to
        // the foreground.
        binding.txtDate.text = SimpleDateFormat("EEEE, dd MMM yyyy").format(Date()).toString()
    }


    override fun onStart() {
        super.onStart()
        AppOpenManager.excludedActivities.add(componentName.toString())
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

    /**
     * Any "screenDestroy" broadcast with a non-null context closes the screen.
     */
    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "screenDestroy" && context != null) {
                finish()
            }
        }
    }

    /**
     * Back presses are ignored, so this screen stays until it calls finish().
     */
    override fun onBackPressed() {
        // Disable back button
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Exceptions are swallowed, so a failed unregister does not stop destruction.
            unregisterReceiver(screenReceiver)
        } catch (_: Exception) {
        }
    }
}
