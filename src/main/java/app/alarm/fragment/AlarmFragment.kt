/*
 * Runs the alarm list screen. It builds the view binding by hand, registers a receiver for the
 * app's own "alarmsSend" broadcasts, adds two disabled 04:00 and 06:00 alarms on a first launch
 * with no alarms, and starts a header refresh that repeats every 25 seconds. A toggle from the
 * adapter either opens the permission sheet or shows the time left, then schedules or cancels the
 * alarm and saves it on the IO dispatcher. On each view creation, stored alarms get a fresh next
 * trigger and the enabled ones are scheduled again. onDestroy stops the refresh loop, the receiver
 * and that coroutine.
 */
package app.alarm.fragment

import alarm.util.cancelAlarm
import alarm.util.computeNextTrigger
import alarm.util.scheduleAlarm

import alarm.list.AlarmAdapter
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.AutoStartHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentAlarmBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import plugin.adsdk.service.AppOpenManager
import plugin.adsdk.service.AdActivityHost
import alarm.util.DialogsKt
import alarm.util.PrefsHelper

/**
 * Shows the alarm list with a header naming the time left until the nearest future active alarm.
 * The view, the receiver and the background rescheduling are all set up in onCreateView.
 */
class AlarmFragment : Fragment() {
    private lateinit var binding: FragmentAlarmBinding
    private var alarmAdapter: AlarmAdapter? = null
    /**
     * Holds the rescheduling coroutine started in onCreateView, so that onDestroy can cancel it.
     */
    private lateinit var mScope: Job
    /**
     * Set at the start of onCreateView and returned by requireAppActivity. Any call before
     * onCreateView throws, because the property is lateinit.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * A Handler with no looper argument uses the looper of the thread that creates the fragment.
     * That handler drives the 25-second header loop.
     */
    private val handler = Handler()
    private lateinit var updateTimeRunnable: Runnable
    private var receiverRegistered = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mActivity = requireActivity() as AppCompatActivity
        // The receiver is registered once per fragment instance, including one recreated from
        // saved state. onDestroy unregisters it inside a try, so an exception for an
        // unregistered receiver is swallowed.
        if (!receiverRegistered) {
            receiverRegistered = true
            val filter = IntentFilter("alarmsSend")
            // From Android 13 the flag form is used; RECEIVER_NOT_EXPORTED keeps broadcasts sent
            // by other apps away from this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireAppActivity().registerReceiver(
                    alarmReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                requireAppActivity().registerReceiver(
                    alarmReceiver,
                    filter
                )
            }
        }
        val view = inflater.inflate(R.layout.fragment_alarm, container, false)

        // Binds the child views of the inflated layout, failing on the first one that is absent
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val lineHeader = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lineHeader)
            ?: throw missingView(R.id.lineHeader)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyecleView)
            ?: throw missingView(R.id.recyecleView)
        val relBottomScroll = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.relBottomScroll)
            ?: throw missingView(R.id.relBottomScroll)
        // The inflated root must be a RelativeLayout. It is passed twice to the binding, as the
        // root and as rootLayout.
        val rootLayout = view as RelativeLayout
        val txtDate = ViewBindings.findChildViewById<TextView>(view, R.id.txtDate)
            ?: throw missingView(R.id.txtDate)
        val txtHeader = ViewBindings.findChildViewById<TextView>(view, R.id.txtHeader)
            ?: throw missingView(R.id.txtHeader)
        val txtNoData = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.txtNoData)
            ?: throw missingView(R.id.txtNoData)
        binding = FragmentAlarmBinding(
            rootLayout,
            lineHeader,
            recyclerView,
            relBottomScroll,
            rootLayout,
            txtDate,
            txtHeader,
            txtNoData
        )

        val activity = this.activity
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager

        // Shows an abbreviated weekday, the day, the full month name and 12-hour time.
        // updateNextAlarmText replaces this with a longer pattern whenever normal alarms exist.
        @SuppressLint("SimpleDateFormat") val currentDateAndTime = SimpleDateFormat("EEE, dd MMMM, hh:mm a").format(
            Calendar.getInstance().time
        )
        binding.txtDate.text = currentDateAndTime

        alarmAdapter = AlarmAdapter(
            requireAppActivity(),
            ArrayList(),
            { alarm ->
                if (AutoStartHelper.INSTANCE.canRequestAutoStart(requireActivity()) && !PrefsHelper.getBooleanPref(requireContext(), "ISPERMISSION",false) && alarm.isEnabled) {

                    // The activity is kept out of app-open ads while the dialog is up. The callback
                    // below, the sheet's exit row and onActivityResult remove the exclusion again.
                    if (requireActivity() is MainActivityNew) {
                        AppOpenManager.addExcludedActivity(requireActivity() as AdActivityHost)
                        (requireActivity() as MainActivityNew).pendingAppOpen = true
                    }
                    DialogsKt.showPermissionDialog(requireActivity() as AdActivityHost) { granted ->
                        AppOpenManager.removeExcludedActivity(requireActivity() as AdActivityHost)
                        // The result is compared with true, so a null or false result leaves the
                        // preference unset. The sheet is then offered again the next time an alarm
                        // is enabled.
                        if (granted == true) {
                            PrefsHelper.setBooleanPref(requireContext(),
                                "ISPERMISSION", true)
                        }
                    }

                } else {
                    // MultiClickListener has already flipped and saved isEnabled, so the toast
                    // and the block below act on the new state.
                    if (alarm.isEnabled) {
                       // The next trigger is rebuilt from the alarm's days, hours and minute
                       // fields and stored on the object, so the database write below saves it.
                       alarm.milisecond =  requireAppActivity().computeNextTrigger(alarm.days, alarm.hours.toLong(), alarm.minute.toLong())
                        val differenceInMillis = alarm.milisecond - System.currentTimeMillis()

                        val toastText: String = if (differenceInMillis > 0) {
                            // For example, a difference of 5,430,000 ms gives 1 hour, and the
                            // remainder of 1,830,000 ms gives 30 minutes, so the toast shows "01"
                            // and "30".
                            val hoursRemaining = differenceInMillis / (1000 * 60 * 60)
                            val minutesRemaining = (differenceInMillis % (1000 * 60 * 60)) / (1000 * 60)
                            // A difference under one minute, such as 45,000 ms, gives 0 hours and
                            // 0 minutes. It is shown as 1 minute rather than 00 00.
                            val adjustedMinutesRemaining = if (hoursRemaining == 0L && minutesRemaining == 0L) {
                                1
                            } else {
                                minutesRemaining
                            }
                            "${getString(R.string.time_remaining)} ${String.format("%02d", hoursRemaining)} ${getString(R.string.hours)} ${String.format("%02d", adjustedMinutesRemaining)} ${getString(R.string.minute)}"
                        } else {
                            getString(R.string.the_time_has_pass)
                        }

                        Toast.makeText(requireAppActivity(), toastText, Toast.LENGTH_SHORT).show()
                    }
                }
                // Scheduling or cancelling and the database write run on the IO dispatcher, after the
                // permission sheet too, as the switch is already stored. The scope is the fragment's
                // lifecycle.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        if (alarm.isEnabled) {
                            requireAppActivity().scheduleAlarm(alarm)
                        } else {
                            requireAppActivity().cancelAlarm(alarm)
                        }
                        AppDatabase.getDatabase(requireContext()).daoQuery().updateAlarm(alarm)
                    }
                }
                // This refreshes the header at once instead of waiting up to 25 seconds for the
                // loop.
                updateNextAlarmText()
            }
        )

        binding.recyclerView.adapter = alarmAdapter

        // The first-launch preference defaults to true when absent. Defaults are added only while
        // there are no normal alarms, so an existing alarm list is never padded.
        if (PrefsHelper.getBooleanPref(requireContext(),"F_TIME_APP_OPEN",true) && AppDatabase.getDatabase(requireAppActivity()).daoQuery()
                .getAlarmAllNormal().isEmpty()) {
            addDefaultAlarm(6)
            addDefaultAlarm(4)
        }

        // onCreateView can run again for the same fragment when its view is rebuilt. The old
        // runnable is removed first, so two refresh loops never run at once.
        if (::updateTimeRunnable.isInitialized) handler.removeCallbacks(updateTimeRunnable)
        updateTimeRunnable = object : Runnable {
            override fun run() {
                updateNextAlarmText()
                // The runnable posts itself again after 25,000 ms, so the header keeps updating
                // until onDestroy removes it.
                handler.postDelayed(this, 25000)
            }
        }
        handler.post(updateTimeRunnable)

        // This is read once here, and the coroutine below works through this snapshot of normal
        // alarms.
        val alarmAllNormal =
            AppDatabase.getDatabase(requireAppActivity()).daoQuery().getAlarmAllNormal()
        val alarmAll = AppDatabase.getDatabase(requireAppActivity()).daoQuery().getAlarmAll()
        // The observer is tied to the view lifecycle, so it is detached when the view is
        // destroyed. It drives the empty-state view, the header and the adapter list from the full
        // alarm list.
        alarmAll.observe(viewLifecycleOwner) { alarms ->
            if (alarms.isEmpty()) {
                (binding.txtNoData).visibility = View.VISIBLE
            } else {
                (binding.txtNoData).visibility = View.GONE
            }
            updateNextAlarmText()
            alarmAdapter!!.items = alarms as ArrayList<ModelAlarm>
            alarmAdapter!!.notifyDataSetChanged()
        }
        mScope = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                alarmAllNormal.forEach { alarm ->
                    val millis = alarm.milisecond
                    val days = alarm.days
                    // Hour and minute come from the stored trigger time in the device's default
                    // time zone. For example, a stored time of 07:30 local gives 7 and 30, which
                    // feed computeNextTrigger.
                    val hourFormat = SimpleDateFormat("HH")
                    val actualHour = hourFormat.format(Date(millis)).toLong()
                    val minuteFormat = SimpleDateFormat("mm")
                    val minuteFormatted = minuteFormat.format(Date(millis)).toLong()

                   val nextTriggerTime = requireAppActivity().computeNextTrigger(days, actualHour, minuteFormatted)
                    alarm.milisecond = nextTriggerTime
                    // Every alarm gets its trigger time rewritten, whether or not it is enabled.
                    // Only enabled alarms are scheduled.
                    AppDatabase.getDatabase(requireAppActivity()).daoQuery().updateAlarm(alarm)
                    if (alarm.isEnabled) {
                        // A snoozed alarm rings again at its snooze time, as SnoozReceiver set it.
                        requireAppActivity().scheduleAlarm(if (alarm.isSnooze) alarm.copy(milisecond = alarm.milisecondSnooze) else alarm)
                    }
                }
            }

        }

       return binding.root
    }
    companion object {
        /**
         * This is the fallback ID when a broadcast carries no "id" extra.
         */
        const val defaultValue = 0
    }
    /**
     * For example, hour 6 gives "06:00", so hours is 6 and minute is 0.
     * With no days, computeNextTrigger gets an empty list, and the alarm starts disabled.
     */
    private fun addDefaultAlarm(hour: Int) {
        val audioResId = resources.getIdentifier("sleep_1", "raw", requireContext().packageName)
        val selectedRingtone = Uri.parse("android.resource://${requireContext().packageName}/$audioResId").toString()
        val time = String.format("%02d", hour) + ":" + String.format("%02d", 0)
        val hours = time.substring(0, time.indexOf(":")).trim()
        val right = time.indexOf(":") + 1
        val minutes = time.substring(right, right + 2).trim()

        // computeNextTrigger is called with the parsed hour and minute and an empty day list,
        // matching the days stored on the alarm below.
        val nextTriggerTime =   requireAppActivity().computeNextTrigger(ArrayList(), hours.toLong(), minutes.toLong())


        val alarm =
            ModelAlarm(
                id = 0,
                title = "",
                milisecond = nextTriggerTime,
                days = ArrayList(),
                isEnabled = false,
                soundTitle = getString(R.string.harp),
                soundUri = selectedRingtone,
                hours = hours.toInt(),
                minute = minutes.toInt(),
                vibrate = false
            )

        val daoQuery = AppDatabase.getDatabase(requireAppActivity()).daoQuery()
        // This runs synchronously in onCreateView, before the alarm list is read and observed. So
        // both default alarms are already stored when those reads happen.
        daoQuery.insertAlarm(alarm)

    }

    /**
     * Rebuilds the header from the database. With no normal alarms, it hides the header and resets
     * the bottom scroll to the top. Otherwise it shows the date and either "all alarms are off" or
     * the time left until the nearest future active alarm.
     */
    private fun updateNextAlarmText() {
        if(AppDatabase.getDatabase(requireContext()).daoQuery().getAlarmAllNormal().isEmpty()){
            binding.relBottomScroll.scrollY = 0
            binding.lineHeader.visibility = View.GONE
            binding.rootLayout.invalidate()
            binding.rootLayout.requestLayout()
        }else{
            // This uses the full weekday, abbreviated month and year, which is longer than the
            // pattern set in onCreateView.
            @SuppressLint("SimpleDateFormat") val currentDateAndTime = SimpleDateFormat("EEEE, dd MMM yyyy  hh:mm a").format(Date()).toString()
            binding.txtDate.text = currentDateAndTime
            binding.lineHeader.visibility = View.VISIBLE
            binding.rootLayout.invalidate()
            binding.rootLayout.requestLayout()
            val alarms =   AppDatabase.getDatabase(requireContext()).daoQuery().getAlarmAllActive()
            if (alarms.isEmpty()) {
                binding.txtHeader.text = getString(R.string.all_alarm_are_off)
            } else {
                // The nearest future trigger wins. For example, with now at 1,000 and active times
                // 500, 3,000 and 2,000, the filter keeps 3,000 and 2,000, and the minimum is
                // 2,000. If no active time lies after now, the value falls back to 0.
                val alarmTimes = alarms.map { it.milisecond }
                val currentTimeMillis = System.currentTimeMillis()
                val nextAlarmMillis = alarmTimes.filter { it > currentTimeMillis }.minOrNull() ?: 0L

                // The alarm is looked up by its stored trigger time. When the lookup finds none,
                // the header reads "all alarms are off".
                val nextAlarm = AppDatabase.getDatabase(requireContext()).daoQuery().getAlarmFromMilisecond(nextAlarmMillis)
                if (nextAlarm != null) {
                    // The next trigger is recomputed from days, hours and minute, but only on this
                    // in-memory copy. Nothing here writes it back to the database.
                    val nextTriggerTime =     requireAppActivity().computeNextTrigger(nextAlarm.days, nextAlarm.hours.toLong(), nextAlarm.minute.toLong())
                    nextAlarm.milisecond = nextTriggerTime


                    val differenceInMillis = nextAlarm.milisecond - System.currentTimeMillis()
                    // A difference of zero or less shows the "time has passed" text. A positive
                    // one is split into hours and minutes as in the toggle toast, with the same
                    // one-minute floor.
                    if (differenceInMillis > 0) {
                        val hoursRemaining = differenceInMillis / (1000 * 60 * 60)
                        val minutesRemaining = (differenceInMillis % (1000 * 60 * 60)) / (1000 * 60)
                        val adjustedMinutesRemaining = if (hoursRemaining == 0L && minutesRemaining == 0L) {
                            1
                        } else {
                            minutesRemaining
                        }

                        binding.txtHeader.text =
                            "${getString(R.string.next_alarm)}, ${String.format("%02d", hoursRemaining)} ${getString(
                                            R.string.hours
                                        )} ${String.format("%02d", adjustedMinutesRemaining)} ${getString(
                                            R.string.minute
                                        )}"


                    } else {
                        binding.txtHeader.text = getString(R.string.the_time_has_pass)
                    }

                } else {
                    binding.txtHeader.text = getString(R.string.all_alarm_are_off)
                }
            }
        }

    }


    private val alarmReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent != null && intent.action == "alarmsSend") {

                // For a broadcast with a "snooze" extra, the adapter is reloaded with all normal
                // alarms. This is skipped if the adapter has not been created yet.
                if (intent.hasExtra("snooze")) {
                    if (alarmAdapter != null) {
                        val alarmsNormal = AppDatabase.getDatabase(requireAppActivity()).daoQuery().getAlarmAllNormal()
                        alarmAdapter!!.items = alarmsNormal as ArrayList<ModelAlarm>
                        alarmAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // Otherwise, only the alarm with the broadcast's "id" extra is read, and the
                    // adapter row for it is updated.
                    val alarm =
                        AppDatabase.getDatabase(requireAppActivity()).daoQuery()
                            .getAlarm(intent.getIntExtra("id", defaultValue))
                    val days = alarm.days
                    val hour = SimpleDateFormat("HH").format(Date(alarm.milisecond)).toLong()
                    val minute = SimpleDateFormat("mm").format(Date(alarm.milisecond)).toLong()
                    requireAppActivity().computeNextTrigger(days, hour, minute)
                    alarmAdapter?.updateAlarm(alarm)
                }
            }
            if (intent != null && intent.action == "ringTone") {
                val alarmId = intent.getIntExtra("id", defaultValue)
                val updatedAlarm = AppDatabase.getDatabase(requireAppActivity()).daoQuery().getAlarm(alarmId)
                alarmAdapter?.updateAlarm(updatedAlarm)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The three cleanup steps share one try. A lateinit property that was never set, or a
        // receiver that is not registered, throws there and the exception is dropped.
        try {
            handler.removeCallbacks(updateTimeRunnable)
            requireAppActivity().unregisterReceiver(alarmReceiver)
            mScope.cancel()
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the normal alarms and resets the empty-state view. onCreateView has
        // already set the adapter, which is why the non-null assertions hold.
        val alarms = AppDatabase.getDatabase(requireAppActivity()).daoQuery().getAlarmAllNormal()
        if (alarms.isEmpty()) {
            (binding.txtNoData).visibility = View.VISIBLE
        } else {
            (binding.txtNoData).visibility = View.GONE
        }
        alarmAdapter!!.items = alarms as ArrayList<ModelAlarm>
        alarmAdapter!!.notifyDataSetChanged()
    }

    /**
     * Returns the activity cached in onCreateView, which stays available even in callbacks where
     * requireActivity could fail.
     */
    internal fun requireAppActivity(): AppCompatActivity {
        return mActivity


    }
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This removes the app-open ad exclusion for any activity result, whatever the request
        // code or result.
        AppOpenManager.removeExcludedActivity(requireActivity() as AdActivityHost)
    }

}
