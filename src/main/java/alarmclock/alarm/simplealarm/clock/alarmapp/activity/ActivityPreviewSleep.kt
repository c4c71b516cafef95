/*
 * Shows a bedtime countdown over the lock screen and takes over the countdown callback held in
 * BedTimeState while visible. Each onResume registers a "screenDestroyBedTime" receiver, then
 * shows the date, the time, the chosen sound and the remaining seconds. It then saves
 * BedTimeState.listener and installs its own. That listener updates the timer text. Once the count
 * reaches zero or below, it stops the ticker, the notification and secondaryPlayer, starts
 * BedTimeService with status=false and closes. onPause unregisters the receiver. onDestroy puts
 * the saved listener back, but only if its own listener is still installed.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarm.util.cancelNotification
import alarm.util.getSoundName
import alarm.util.hideSystemBars
import alarm.util.secondaryPlayer

import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.service.BedTimeService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import app.listeners.ActionClickListener2
import app.listeners.ClickDispatcher2
import app.listeners.KeyguardHelper
import app.locale.LocaleHelper
import app.ui.binding.ActivityPreviewSleepBinding
import bedtime.BedTimeState
import plugin.adsdk.service.AdActivityHost
import plugin.adsdk.service.AppOpenManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ActivityPreviewSleep : AdActivityHost() {
    lateinit var binding: ActivityPreviewSleepBinding
    // The countdown listener this screen set, and the one it replaced (BedTimeService's). The
    // latter is given back when the screen is destroyed, so the service still ends the countdown
    // and the destroyed screen is not kept.
    private var ownListener: Any? = null
    /**
     * Both are set on each onResume; ownListener is only compared by identity, never called.
     */
    private var replacedListener: ((Int, Int) -> Unit)? = null

    override fun attachBaseContext(newBase: Context) {
        // Applies the saved locale to the base context before super sees it, so this screen's
        // strings use that language.
        val context = LocaleHelper.applySavedLocale(newBase)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate here; the screen is then laid out into the cutout area and
        // shown over the lock screen.
        AppOpenManager.addExcludedActivity(this)
        binding = ActivityPreviewSleepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        setupSystemBars()
        this.hideSystemBars()
        window.addFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
            android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        // On O_MR1 and later, the method forms are used in addition to the flags above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            KeyguardHelper.dismissKeyguard(
                getSystemService(android.content.Context.KEYGUARD_SERVICE) as android.app.KeyguardManager,
                this
            )
        }

    }

    override fun onResume() {
        super.onResume()

        // The receiver lives from onResume to onPause, so a broadcast sent while the screen is
        // paused is not received. TIRAMISU and later get the explicit export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(sleepReceiver, IntentFilter("screenDestroyBedTime"), RECEIVER_EXPORTED)
        } else {
            registerReceiver(sleepReceiver, IntentFilter("screenDestroyBedTime"))
        }

        val calendar = Calendar.getInstance()
        val sdfTime = SimpleDateFormat("hh:mm")
        val sdfAmPm = SimpleDateFormat("a")
        // The pattern ends in a space, so the date text carries a trailing blank.
        val sdfDate = SimpleDateFormat("EEEE, dd MMM yyyy ")
        val mDate = sdfDate.format(Date()).toString()
        val mTime = sdfTime.format(Date(calendar.timeInMillis)).toString()
        val mAmPm = sdfAmPm.format(Date(calendar.timeInMillis)).toString()
        binding.txtDate.text = mDate
        binding.txtTime.text = mTime
        binding.txtAm.text = mAmPm

        // The stored sound key, defaulting to "Harp", is turned into a display name by
        // getSoundName.
        val urlUri = PrefsHelper.getStringPref(this, "BedTime_SoundTitle", "Harp")
        binding.txtSoundTitle.text = this.getSoundName(urlUri)
        // Shows the current remaining value at once, before the next tick calls the listener.
        binding.txtTimer.text = formatTime(BedTimeState.remaining)
        replacedListener = BedTimeState.listener
        // The second argument, total, is not used. The <= 0 test also catches a count that has
        // gone past zero.
        BedTimeState.listener = { timeLeft, total ->
            binding.txtTimer.text = formatTime(timeLeft)
            if (timeLeft <= 0) {
                // The pending ticker is removed before the references are cleared, so no further
                // tick is posted through this handler.
                BedTimeState.ticker?.let { BedTimeState.handler?.removeCallbacks(it) }
                BedTimeState.ticker = null
                BedTimeState.handler = null

                this.cancelNotification(1010)

                // The player is stopped, released and then cleared, so code that checks
                // secondaryPlayer for null sees it as gone.
                secondaryPlayer?.let {
                    it.stop()
                    it.release()
                    secondaryPlayer = null
                }

                // BedTimeService is started with status=false on every path, using the foreground
                // form on O and later, before the screen closes.
                val bedtimeService = Intent(this, BedTimeService::class.java)
                bedtimeService.putExtra("status", false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.startForegroundService(bedtimeService)
                } else {
                    this.startService(bedtimeService)
                }
                finish()
            }
        }

        // Kept only so onDestroy can tell whether this lambda is still the installed one.
        ownListener = BedTimeState.listener

        // With no player, the play button keeps the layout's default icon.
        val audio = secondaryPlayer
        if (audio != null) {
            if (audio.isPlaying()) {
                binding.imgPlay.setImageResource(R.drawable.ic_pause)
            } else {
                binding.imgPlay.setImageResource(R.drawable.ic_play)
            }
        }

        // Both click handlers get the value 2 and this activity.
        binding.imgPlay.setOnClickListener(ClickDispatcher2(2, this))
        binding.imgClose.setOnClickListener(ActionClickListener2(2, this))
    }

    companion object {
        private const val INITIAL_VALUE = 0
        /**
         * Splits seconds into minutes and seconds, both zero-padded to two digits. For example,
         * 125 gives 2 and 5, so "02:05". Minutes are not capped, so 3725 gives "62:05".
         */
        fun formatTime(seconds: Int): String {
            val min = seconds / 60
            val sec = seconds % 60
            return String.format("%02d:%02d", min, sec) // Show leading zeros
        }
    }

    private fun setupSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.hide(WindowInsets.Type.statusBars())
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    /**
     * Back presses are ignored, so the screen closes only through finish().
     */
    override fun onBackPressed() {
        // Disable back button
    }

    override fun onDestroy() {
        // Restores the saved listener only if no other code has replaced this screen's listener
        // since, so a newer listener is not overwritten.
        if (BedTimeState.listener === ownListener) {
            BedTimeState.listener = replacedListener
        }
        super.onDestroy()
    }
    
    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; each pause removes the receiver added by the
        // last resume.
        unregisterReceiver(sleepReceiver)
    }

    private val sleepReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A "screenDestroyBedTime" broadcast with a non-null context closes the screen.
            if (intent?.action == "screenDestroyBedTime") {
                if (context != null) {
                    finish()
                }
            }
        }
    }



}
