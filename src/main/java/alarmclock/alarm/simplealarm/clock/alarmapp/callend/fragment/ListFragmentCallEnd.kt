/*
 * Builds a fragment that lists the stored normal alarms and reacts when an alarm's state is
 * changed from the list. onCreateView inflates the layout and checks both required children before
 * it creates the binding and calls setData. setData loads the alarms from the database, toggles
 * the empty-list text and attaches an AlarmAdapter2. The adapter's callback may show the
 * auto-start permission dialog, reports the time left for enabled alarms through different and
 * setToast, and schedules or cancels the alarm on the IO dispatcher inside lifecycleScope.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment

import alarm.util.cancelAlarm
import alarm.util.computeNextTrigger
import alarm.util.scheduleAlarm

import alarm.list.AlarmAdapter2
import alarm.util.PrefsHelper
import alarm.util.DialogsKt
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.AutoStartHelper
import androidx.viewbinding.ViewBindings
import app.ui.binding.SectionBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import plugin.adsdk.service.AdActivityHost

class ListFragmentCallEnd : Fragment() {

    private lateinit var binding: SectionBinding

    var mAdapterAlarm: AlarmAdapter2? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_list_call_end, container, false)
        // Id of the view reported when a required child is missing
        var missingId = R.id.noData
        val noData = ViewBindings.findChildViewById<TextView>(view, R.id.noData)
        if (noData != null) {
            missingId = R.id.recetPerticulerList
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recetPerticulerList)
            if (list != null) {
                // The binding must be assigned before setData(), which reads binding.title (noData) and
                // binding.list.
                binding = SectionBinding(view as RelativeLayout, noData, list)
                setData()
                return binding.root
            }
        }
        // missingId holds the id of the first child not found, so the exception names noData if
        // that is absent and recetPerticulerList otherwise.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun setData() {
        val mContext = requireActivity()
        // The query runs synchronously on the thread calling onCreateView, before the adapter
        // exists.
        val list = AppDatabase.getDatabase(mContext).daoQuery()
            .getAlarmAllNormal()
        if (list.isEmpty()) {
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }

        binding.list.layoutManager = LinearLayoutManager(activity)
        // The adapter starts with an empty list; the loaded alarms are assigned and notified at
        // the end of setData.
        mAdapterAlarm = AlarmAdapter2(requireActivity(), ArrayList<ModelAlarm>()) { it: ModelAlarm ->
            // The dialog is shown only when the device has an auto-start screen, the ISPERMISSION
            // flag is unset and the alarm is on. On that tap the alarm is still scheduled.
            if (AutoStartHelper.INSTANCE.canRequestAutoStart(requireActivity()) && !PrefsHelper.getBooleanPref(
                    requireContext(), "ISPERMISSION", false
                ) && it.isEnabled
            ) {
                // The dialog's callback stores ISPERMISSION as true, so later taps on enabled
                // alarms take the else branch.
                DialogsKt.showPermissionDialog(requireActivity() as AdActivityHost, {
                    PrefsHelper.putBooleanPref(requireContext(), "ISPERMISSION", true)
                })
                // different writes the next trigger time into model.milisecond before the
                // scheduling coroutine is launched.
                different(it)
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        requireActivity().scheduleAlarm(it)
                    }
                }
            } else {
                if (it.isEnabled) {
                    different(it)
                }
                lifecycleScope.launch {

                    withContext(Dispatchers.IO) {
                        // A disabled alarm shows no toast and is cancelled, while an enabled one
                        // is scheduled.
                        if (it.isEnabled) {
                            requireActivity().scheduleAlarm(it)
                        } else {
                            requireActivity().cancelAlarm(it)

                        }
                    }

                }
            }
        }

        binding.list.adapter = mAdapterAlarm

        mAdapterAlarm!!.alarms = list as ArrayList<ModelAlarm>
        mAdapterAlarm!!.notifyDataSetChanged()

    }

    fun different(model: ModelAlarm) {
        val context = requireActivity()
        // computeNextTrigger receives the model's days, hours and minute, and its result is
        // compared as milliseconds with System.currentTimeMillis below.
        model.milisecond = context.computeNextTrigger(model.days,
            model.hours.toLong(),
            model.minute.toLong())
        val currentTime = System.currentTimeMillis()
        val timeDiff = model.milisecond - currentTime
        val mainString = if (timeDiff > 0) {
            val oneHourInMillis = 3600000L
            // Integer division, e.g. timeDiff 5,430,000 gives hours 1 and minutes (1,830,000 /
            // 60,000) 30, shown as "01" and "30".
            val hours = timeDiff / oneHourInMillis
            val minutes = (timeDiff % oneHourInMillis) / (1000 * 60)
            // With under a minute left, e.g. timeDiff 30,000, both values are 0, and the message
            // shows 01 minute instead of 00.
            val realMinute = if (hours == 0L && minutes == 0L) 1L else minutes

            getString(R.string.time_remaining) + " " + String.format("%02d", hours) + " " + getString(R.string.hours)+" " + String.format(
                "%02d",
                realMinute
            )+" "+getString(R.string.minute)
        } else {
            // Reached when the trigger is not after the current time.
            getString(R.string.the_time_has_pass)
        }
        setToast(mainString)
    }

    fun setToast(msg: String) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }
}
