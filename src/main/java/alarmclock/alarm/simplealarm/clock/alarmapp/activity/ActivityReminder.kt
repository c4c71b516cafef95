/*
 * Shows a reminder that is ringing, using the saved locale and wallpaper. The locale is applied in
 * `attachBaseContext`, before `onCreate`. `onCreate` sets the window flags for the lock screen,
 * picks the background and registers the close receiver. It then loads the reminder, shows the
 * current time and hands the reminder holder to the stop button. `onDestroy` unregisters the
 * receiver that `onCreate` registered.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain.ModelReminder
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import app.listeners.KeyguardHelper
import app.listeners.ReminderTimerClickHandler
import app.locale.LocaleHelper
import app.ui.binding.ActivityReminderBinding
import kotlin.jvm.internal.Ref
import plugin.adsdk.service.AdActivityHost
import plugin.adsdk.service.AppOpenManager
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The ringing screen of a reminder (extra REMINDER_ID), shown over the lock screen. Its button
 * stops ReminderService and closes it; the "screenDestroyReminder" broadcast closes it too.
 */
class ActivityReminder : AdActivityHost() {

    private lateinit var binding: ActivityReminderBinding

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so every string and layout below resolves in the
        // saved locale.
        val context = LocaleHelper.applySavedLocale(newBase)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppOpenManager.addExcludedActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flags serve releases before 8.1; from 8.1 the method calls below set the same
        // behaviour.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        // O_MR1 is API 27, where setShowWhenLocked and setTurnScreenOn were added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            KeyguardHelper.dismissKeyguard(
                getSystemService(KEYGUARD_SERVICE) as KeyguardManager,
                this
            )
        }
        // Stored index 0..9 maps to n1..n10, as on the alarm screen.
        when (PrefsHelper.getIntPref(this, "WALLPAPER", 0)) {
            // A stored value outside 0..9 matches no branch and leaves imgBg unchanged.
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
        // Registered before the early finish(), so onDestroy always has a matching registration.
        val intentFilter = IntentFilter("screenDestroyReminder")
        // The overload with a flags argument exists from API 26; RECEIVER_EXPORTED lets broadcasts
        // from outside the app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(screenReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(screenReceiver, intentFilter)
        }

        // The holder, not the reminder itself, goes to ReminderTimerClickHandler, which reads the
        // reminder from it.
        val modelReminder = Ref.ObjectRef<ModelReminder>()
        // A missing extra gives -1, and a missing row gives null, which is handled just below.
        modelReminder.element = AppDatabase.getDatabase(this).daoReminder()
            .getReminder(intent.getIntExtra("REMINDER_ID", -1))
        // A reminder deleted in the meantime closes the screen at once.
        if (modelReminder.element == null) {
            finish()
            return
        }
        binding.txtTitle.text = modelReminder.element.title
        // The stored time has already moved on to the next repeat, so the moment of ringing is
        // shown.
        val now = Date()
        // hh is a 12-hour hour, so 19:05 shows 07:05 here and PM in txtAm; the patterns use the
        // default locale.
        binding.txtTime.text = SimpleDateFormat("hh:mm").format(now)
        binding.txtAm.text = SimpleDateFormat("a").format(now)
        binding.txtDate.text = SimpleDateFormat("EEEE, dd MMM yyyy").format(now)
        binding.btnStop.setOnClickListener(ReminderTimerClickHandler(this, 0, modelReminder))
    }

    /**
     * Property initializers run at construction, so the receiver already exists when onCreate
     * registers it.
     */
    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only this action closes the screen; any other intent is ignored.
            if (intent?.action == "screenDestroyReminder") {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws for a receiver that is not registered; the catch keeps
        // onDestroy from failing.
        try {
            unregisterReceiver(screenReceiver)
        } catch (_: Exception) {
        }
    }
}
