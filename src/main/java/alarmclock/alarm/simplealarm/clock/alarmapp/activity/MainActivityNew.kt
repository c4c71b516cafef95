/*
 * Runs the app's main screen: a five-page ViewPager2 that only the custom bottom bar drives, with
 * the selected page remembered in the FRAGMENTTYPE preference. onCreate applies the stored theme,
 * reads the optional mode and timerId launch extras, sets ad flags and builds the pages. It then
 * starts a prompt chain: requestNotificationPermission asks for POST_NOTIFICATIONS on API 33 and
 * up. A grant loops back into it and moves on to showBatteryOptimizationDialog, while a denial
 * leads to showAllowPermissionDialog. The mode extra and pendingAppOpen decide, in onCreate and
 * onResume, whether AppOpenManager excludes this activity, and onActivityResult clears that
 * exclusion.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarm.util.isBatteryOptimizationDisabled
import alarm.util.logScreenView
import alarm.util.ringtonePlayer
import alarm.util.setDialogWidth

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel
import alarmclock.alarm.simplealarm.clock.alarmapp.service.ShowTimerNotification
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer

import alarm.list.FragmentTabAdapter

import android.Manifest
import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.viewpager2.widget.ViewPager2

import app.listeners.DelayedActionRunnable
import app.listeners.MainActivityClickListener
import app.listeners.MainActivityClickListener2
import app.listeners.ResultAndCallbackHandler
import app.ui.binding.AddValueFragmentBinding
import databinding.DialogAllowPermissionBinding
import databinding.DialogBateryOptimizationBinding

import app.alarm.fragment.ClockFragment
import app.alarm.fragment.AlarmFragment
import app.alarm.fragment.BedTimeFragment
import app.alarm.fragment.ReminderFragment2
import app.alarm.fragment.TimerFragment

import plugin.adsdk.service.AdConfig
import plugin.adsdk.service.AppOpenManager

import alarm.util.PrefsHelper

class MainActivityNew : BaseLanguage() {
    lateinit var binding: ActivityMainNewBinding

    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable; onBackPressed
     * treats a press while it is true as the second press.
     */
    @JvmField
    var backPressedOnce = false
    /**
     * Registered as a property initializer, so it exists before the activity starts, which the
     * Activity Result API requires. On RESULT_OK under API 33 and up, the allow dialog is shown
     * again if notifications are still not granted.
     */
    val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                // Only the permissions still missing remain, so an empty list means everything is
                // granted.
                val notGrantedPermissions = permissions.filterNot {
                    ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                }

                if (notGrantedPermissions.toTypedArray().isNotEmpty()) {
                    showAllowPermissionDialog()
                }
            }
        }

    /**
     * The add-timer sheet's sound picker; its result sets the new timer's sound.
     */
    @JvmField
    val ringtoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultAndCallbackHandler(2, this))

    /**
     * Assigned in onCreate just before the first requestNotificationPermission call. On API 33 and
     * up, a call made before that assignment, with the permission missing, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Built once by showAllowPermissionDialog and then reused, so repeated denials show the same
     * dialog instead of stacking new ones.
     */
    @JvmField
    var permissionDialog: Dialog? = null

    /**
     * Loaded in onCreate before the page callback is registered, because onPageSelected assigns
     * both faces to every tab label.
     */
    lateinit var typefaceBold: Typeface
    lateinit var typefaceNormal: Typeface
    /**
     * Read and reset by onResume. It only counts when the intent has no mode extra at all, and it
     * then excludes the activity from AppOpenManager for that one resume.
     */
    @JvmField
    var pendingAppOpen = false
    lateinit var bindingDialog: AddValueFragmentBinding
    lateinit var timer: Timer
    var hour = 0
    var minute = 0
    var second = 0
    var selectedIndex = 0
    @JvmField
    var pendingTitle = ""
    @JvmField
    var pendingSubtitle = ""
    @SuppressLint("WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        // THEME 2 forces light and 3 forces dark; the default 1 or any other value leaves the
        // night mode untouched. Both run before super.onCreate, so the mode is already set when
        // AppCompat sets up this activity.
        if (PrefsHelper.getIntPref(this, "THEME", 1) == 2) {
            try {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (PrefsHelper.getIntPref(this, "THEME", 1) == 3) {
            try {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)


        binding = ActivityMainNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // A mode other than -1 is stored as FRAGMENTTYPE, so the setCurrentItem call further down
        // opens that page. For example, mode 4 stores 4, the reminder page opens and the exclusion
        // is removed; mode 2 (timer) adds the exclusion instead.
        if (intent.hasExtra("mode")) {
            if (intent.getIntExtra("mode", -1) != -1) {
                PrefsHelper.setIntPref(this, "FRAGMENTTYPE", intent.getIntExtra("mode", 0))
                if (intent.getIntExtra(
                        "mode",
                        DEFAULT_MODE
                    ) == 2
                ) {
                    AppOpenManager.addExcludedActivity(this)

                } else {
                    AppOpenManager.removeExcludedActivity(this)
                }
            } else {
                AppOpenManager.removeExcludedActivity(this)
            }
        }

        // These flags are written on every creation, before bannerAd runs.
        val config = AdConfig.config
        config.allowAdIntervalInterstitial = true
        config.limitedAllowAdIntervalInterstitial = false
        config.allowAdIntervalAppOpen = false
        config.preloadInterstitial = true
        config.activityCount = 1
        // The cast throws if getFont returns null, so both fonts must exist as resources.
        typefaceBold = ResourcesCompat.getFont(this, R.font.mulish_bold) as Typeface
        typefaceNormal = ResourcesCompat.getFont(this, R.font.mulish_midium) as Typeface
        binding.txtClock.isSelected = true
        binding.txtAlarm.isSelected = true
        binding.txtStopWatch.isSelected = true
        binding.txtBedTime.isSelected = true
        binding.txtReminder.isSelected = true
        // Adding order fixes the page indices: 0 alarm, 1 clock, 2 timer, 3 bedtime, 4 reminder.
        // onPageSelected, the tab click listeners and the stored FRAGMENTTYPE values all rely on
        // these numbers.
        val adapter = FragmentTabAdapter(this)
        adapter.addFragment(AlarmFragment(), "alarm")
        adapter.addFragment(ClockFragment(), "clock")
        adapter.addFragment(TimerFragment(), "timer")
        adapter.addFragment(BedTimeFragment(), "bedtime")
        adapter.addFragment(ReminderFragment2(), "reminder")
        // With swiping off, pages change only through setCurrentItem. A limit of 4 keeps the other
        // four pages alive next to the current one, so all five fragments stay created.
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.offscreenPageLimit = 4
        binding.viewpager.adapter = adapter
        if (!AdConfig.isBannerEnabled(this)) {
            binding.devider.visibility = View.GONE
        }
        bannerAd()

        try {
            // Opened for a timer: any global ringtone is stopped, released and cleared, then
            // ShowTimerNotification gets status false and the timer id (-1 if the extra holds no
            // int). Any exception is swallowed, so the screen still opens normally.
            if (intent.hasExtra("timerId")) {
                if (ringtonePlayer != null) {
                    ringtonePlayer?.stop()
                    ringtonePlayer?.release()
                    ringtonePlayer = null
                }
                val serviceIntent = Intent(this, ShowTimerNotification::class.java)
                serviceIntent.putExtra("status", false)
                serviceIntent.putExtra(
                    "timerId", intent.getIntExtra(
                        "timerId", -1
                    )
                )
                // From API 26 a service started from here must go through startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serviceIntent)
                } else {
                    startService(serviceIntent)
                }
            }
        } catch (e: Exception) {
        }

        // Every selection first resets all five tabs to their normal font and icon, then
        // highlights only the chosen one. It also stores the position as FRAGMENTTYPE, which the
        // restore call below and the settings button both read.
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            @SuppressLint("ResourceAsColor")
            @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                PrefsHelper.setIntPref(this@MainActivityNew, "FRAGMENTTYPE", position)
                binding.txtAlarm.typeface = typefaceNormal
                binding.txtClock.typeface = typefaceNormal
                binding.txtStopWatch.typeface = typefaceNormal
                binding.txtBedTime.typeface = typefaceNormal
                binding.txtReminder.typeface = typefaceNormal
                binding.imgClock.setImageResource(R.drawable.ic_clock)
                binding.imgAlarm.setImageResource(R.drawable.ic_alarm)
                binding.imgStopWatch.setImageResource(R.drawable.ic_timer_normal)
                binding.imgReminder.setImageResource(R.drawable.ic_reminder)
                binding.imgBedTime.setImageResource(R.drawable.ic_bedtime)
                binding.txtTitle.visibility = View.INVISIBLE
                binding.imgAdd.visibility = View.GONE
                // The alarm page keeps the title hidden; the bedtime page has no add button.
                when (position) {
                    0 -> {
                        binding.txtAlarm.typeface = typefaceBold
                        binding.imgAlarm.setImageResource(R.drawable.ic_alarm_select)
                        binding.txtTitle.text = getString(R.string.alarm)
                        binding.imgAdd.visibility = View.VISIBLE
                    }

                    1 -> {
                        binding.txtClock.typeface = typefaceBold
                        binding.imgClock.setImageResource(R.drawable.ic_clock_select)
                        binding.txtTitle.text = getString(R.string.clock)
                        binding.txtTitle.visibility = View.VISIBLE
                        binding.imgAdd.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.txtStopWatch.typeface = typefaceBold
                        binding.imgStopWatch.setImageResource(R.drawable.ic_timer_select)
                        binding.txtTitle.text = getString(R.string.timer)
                        binding.txtTitle.visibility = View.VISIBLE
                        binding.imgAdd.visibility = View.VISIBLE
                    }

                    3 -> {
                        binding.txtBedTime.typeface = typefaceBold
                        binding.imgBedTime.setImageResource(R.drawable.ic_bedtime_select)
                        binding.txtTitle.text = getString(R.string.bedtime)
                        binding.txtTitle.visibility = View.VISIBLE
                    }

                    4 -> {
                        binding.txtReminder.typeface = typefaceBold
                        binding.imgReminder.setImageResource(R.drawable.ic_reminder_select)
                        binding.txtTitle.text = getString(R.string.reminder)
                        binding.txtTitle.visibility = View.VISIBLE
                        binding.imgAdd.visibility = View.VISIBLE
                    }
                }

                // Each page logs its own screen name, and an analytics failure is ignored so it
                // cannot break page switching.
                when (position) {
                    0 -> try {
                        this@MainActivityNew.logScreenView("Fragment_Alarm")
                    } catch (e: Exception) {
                    }

                    1 -> try {
                        this@MainActivityNew.logScreenView("Fragment_Clock")
                    } catch (e: Exception) {
                    }

                    2 -> try {
                        this@MainActivityNew.logScreenView("Fragment_Timer")
                    } catch (e: Exception) {
                    }

                    3 -> try {
                        this@MainActivityNew.logScreenView("Fragment_BedTime")
                    } catch (e: Exception) {
                    }

                    4 -> try {
                        this@MainActivityNew.logScreenView("Fragment_Reminder")
                    } catch (e: Exception) {
                    }
                }
            }
        })

        // Reopens the last stored page without animation, with page 0 when nothing is stored.
        // ViewPager2 clamps the index to the adapter range, so a stored 7 would open page 4.
        binding.viewpager.setCurrentItem(
            PrefsHelper.getIntPref(
                this,
                "FRAGMENTTYPE",
                DEFAULT_MODE
            ), false
        )
        // One second after creation a ringtone still playing (a timer opened from its
        // notification) is stopped.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // The player is only stopped here, not released or cleared.
                if (ringtonePlayer != null) {
                    ringtonePlayer?.stop()
                }
            } catch (e: java.lang.Exception) {
            }
        }, 1000)
        // The first-run defaults (two alarms, two zones, three timers) are seeded once.
        Handler(Looper.getMainLooper()).postDelayed(DelayedActionRunnable(this, 0), 3000)
        // Each tab jumps straight to its fixed page index; false skips the scroll animation.
        binding.lineAlarm.setOnClickListener {
            binding.viewpager.setCurrentItem(0, false)
        }
        binding.lineBedTime.setOnClickListener {
            binding.viewpager.setCurrentItem(3, false)
        }
        binding.lineClock.setOnClickListener {

            binding.viewpager.setCurrentItem(1, false)
        }
        binding.lineReminder.setOnClickListener {
            binding.viewpager.setCurrentItem(4, false)
        }
        binding.lineStopwatch.setOnClickListener {
            binding.viewpager.setCurrentItem(2, false)
        }
        // The add button opens the add screen of the current page.
        binding.imgAdd.setOnClickListener(MainActivityClickListener2(this, 0))
        binding.imgSetting.setOnClickListener {
            // Each check reads FRAGMENTTYPE with a different default. With no stored value, the
            // first read returns 0. Every page opens the one settings screen; a stored value
            // outside 0 to 4 opens nothing.
            if (PrefsHelper.getIntPref(this, "FRAGMENTTYPE", 0) == 0) {
                startActivity(Intent(this, ActivitySettingNew::class.java))
            } else if (PrefsHelper.getIntPref(this, "FRAGMENTTYPE", 1) == 1) {
                startActivity(Intent(this, ActivitySettingNew::class.java))
            } else if (PrefsHelper.getIntPref(this, "FRAGMENTTYPE", 2) == 2) {
                startActivity(Intent(this, ActivitySettingNew::class.java))
            } else if (PrefsHelper.getIntPref(this, "FRAGMENTTYPE", 3) == 3) {
                startActivity(Intent(this, ActivitySettingNew::class.java))
            } else if (PrefsHelper.getIntPref(this, "FRAGMENTTYPE", 4) == 4) {
                startActivity(Intent(this, ActivitySettingNew::class.java))
            }
        }

        // The launcher is registered here, before the first call below uses it. Once notifications
        // are granted the flow moves on to the battery prompt; a denial shows the allow dialog.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (permissions.isNotEmpty() && !permissions.containsValue(false)) {
                    requestNotificationPermission()
                } else {
                    showAllowPermissionDialog()
                }
            }

        // Runs on every creation. While battery optimization stays enabled, the battery dialog
        // therefore appears each time the screen is created with notifications granted.
        requestNotificationPermission()
    }

    /**
     * On API 33 and up, a missing POST_NOTIFICATIONS permission is requested, and the launcher's
     * callback calls back in here after a grant. Once nothing is missing, or below API 33, the
     * battery dialog opens only while isBatteryOptimizationDisabled returns false.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = arrayOf(POST_NOTIFICATIONS)
            val notGrantedPermissions = permissions.filterNot {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }

            if (notGrantedPermissions.toTypedArray().isNotEmpty()) {
                permissionLauncher.launch(notGrantedPermissions.toTypedArray())
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !this.isBatteryOptimizationDisabled()
                ) {
                    showBatteryOptimizationDialog()
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !this.isBatteryOptimizationDisabled()
            ) {
                showBatteryOptimizationDialog()
            }

        }
    }

    /**
     * Builds a new dialog on each call, sized to 80 percent of the display width; for example,
     * 1080 px wide gives 864 px. Back press or Cancel dismisses it.
     */
    fun showBatteryOptimizationDialog() {
        val dialog = Dialog(this)
        val batteryBinding =
            DialogBateryOptimizationBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(batteryBinding.root)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = (displayMetrics.widthPixels * 0.80).toInt()

        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setCancelable(true)
        batteryBinding.txtAccess.isSelected = true
        batteryBinding.txtLatter.isSelected = true
        // Opens the battery optimization list, or general settings if that launch throws. The
        // dialog is dismissed only after a launch succeeds, so it stays open when both fail.
        batteryBinding.lineAllow.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                    )
                )

                dialog.dismiss()
            } catch (e: java.lang.Exception) {

                try {
                    startActivity(
                        Intent(
                            Settings.ACTION_SETTINGS
                        )
                    )

                    dialog.dismiss()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        }
        batteryBinding.lineCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()


    }


    /**
     * The first call builds and shows the dialog; later calls reuse it and show it only when it is
     * hidden, so at most one instance is ever on screen.
     */
    fun showAllowPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = Dialog(this)
            val dialogAllowPermissionBinding =
                DialogAllowPermissionBinding.inflate(permissionDialog!!.layoutInflater)
            permissionDialog!!.setContentView(dialogAllowPermissionBinding.root)
            permissionDialog!!.setDialogWidth(this)
            permissionDialog!!.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            // It cannot be cancelled, so the Allow button is the only way out. That button asks
            // again or opens the app's settings, dismisses the dialog, and request code 101
            // re-checks on return.
            permissionDialog!!.setCancelable(false)
            dialogAllowPermissionBinding.txtAccess.isSelected = true
            dialogAllowPermissionBinding.lineAllow.setOnClickListener(MainActivityClickListener(this, 0))
            if (!permissionDialog!!.isShowing) {
                permissionDialog!!.show()
            }
        } else {
            if (permissionDialog!!.isShowing) {
                return
            } else {
                permissionDialog!!.show()
            }
        }

    }

    /**
     * Every result, whatever its request code, removes the AppOpenManager exclusion first. Only
     * code 101 on API 33 and up checks the permission again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppOpenManager.removeExcludedActivity(this)
        if (requestCode == 101 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = arrayOf(POST_NOTIFICATIONS)
            val notGrantedPermissions = permissions.filterNot {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }

            if (notGrantedPermissions.toTypedArray().isNotEmpty()) {
                showAllowPermissionDialog()
            }
        }
    }


    /**
     * Example: a press at 0 s shows the toast, and a second press at 1.5 s closes every activity
     * in the task. A second press at 2.5 s finds the flag cleared and only shows the toast again.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            finishAffinity()
            return
        }

        backPressedOnce = true
        Toast.makeText(this, getString(R.string.please_click_back), Toast.LENGTH_SHORT)
            .show()

        Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
    }

    override fun onResume() {
        super.onResume()
        // Done on every resume, so the navigation bar is hidden again after returning from other
        // screens.
        if (AdConfig.config.mainScreenHideBottomNavigation) {
            CommonModel.hideNavigationBar(this)
        }

        if (intent != null) {
            // The first branch that matches wins. Once a mode extra exists, even one already
            // overwritten to -1, pendingAppOpen is never checked.
            val shouldExclude = when {
                intent.hasExtra("mode") -> {
                    val mode = intent.getIntExtra("mode", -1)
                    if (mode != -1) {
                        // The mode is consumed by overwriting it with -1, so only the first resume
                        // after launch keeps the exclusion. Unlike onCreate, any mode other than
                        // -1 counts here, so mode 0 is excluded on that first resume and included
                        // on later ones.
                        intent.putExtra("mode", -1)
                    }
                    mode != -1
                }
                pendingAppOpen -> {
                    pendingAppOpen = false
                    true
                }

                else -> {
                    false
                }
            }

            if (shouldExclude) {
                AppOpenManager.addExcludedActivity(this)
            } else {
                AppOpenManager.removeExcludedActivity(this)
            }
        }
    }

    companion object {
        /**
         * Page index used when no FRAGMENTTYPE is stored, which is the alarm page.
         */
        const val DEFAULT_MODE = 0
    }
}
