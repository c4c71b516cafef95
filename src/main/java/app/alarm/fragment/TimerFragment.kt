/*
 * Shows the saved timers in a RecyclerView driven by a TimerAdapter, and rebuilds the list through
 * the reminder repository whenever the fragment resumes, the timer table's LiveData emits, or an
 * idle TimerEvent arrives over EventBus. The view is bound by hand: both required child views are
 * looked up, and a missing one ends in an exception naming its id. While the F_TIME_APP_OPEN
 * preference reads true (its default when unset) and the timer table is empty, three sample timers
 * are inserted. EventBus registration spans onCreate to onDestroy, so events can arrive whether or
 * not a view exists.
 */
package app.alarm.fragment

import alarm.util.getReminderRepository

import alarm.list.TimerAdapter
import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerEvent
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerState
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddValueFragmentBinding
import app.ui.binding.FragmentTimerBinding
import app.listeners.ResultAndCallbackHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.TimerCallback

class TimerFragment : Fragment() {
    lateinit var bindingDialog: AddValueFragmentBinding
    lateinit var binding: FragmentTimerBinding
    lateinit var mActivity: AppCompatActivity
    @JvmField
    var adapter: TimerAdapter? = null
    @JvmField
    var titleText: String = ""
    @JvmField
    var subtitleText: String = ""

    lateinit var myTimer: Timer
    // The duration picker's hours, minutes and seconds, and their total in seconds.
    @JvmField
    var editingIndex: Int = DEFAULT_INDEX
    @JvmField
    var pendingIndex: Int = DEFAULT_INDEX
    @JvmField
    var pressedIndex: Int = DEFAULT_INDEX
    @JvmField
    var lastIndex: Int = DEFAULT_INDEX
    /**
     * Registered while the fragment is being constructed, which meets the Activity Result API rule
     * that launchers be registered before the fragment is started; results go to a
     * ResultAndCallbackHandler built with 4 and this fragment.
     */
    @JvmField
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultAndCallbackHandler(4, this)
        )

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun reloadTimers(fragment: TimerFragment) {
            val activity = fragment.activity
            activity?.let {
                it.getReminderRepository().getTimers(TimersListener(fragment))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        mActivity = requireActivity() as AppCompatActivity
        val rootView = inflater.inflate(R.layout.fragment_timer, container, false)

        // Records which lookup is in progress, so the exception at the end names the right view:
        // it starts as timers_list and becomes txtNoData once the list has been found.
        var missingId = R.id.timers_list
        val timersRecyclerView = rootView.findViewById<RecyclerView>(R.id.timers_list)
        if (timersRecyclerView != null) {
            missingId = R.id.txtNoData
            val noDataTextView = rootView.findViewById<TextView>(R.id.txtNoData)
            if (noDataTextView != null) {
                // The cast requires the inflated layout's root to be a RelativeLayout.
                binding =
                    FragmentTimerBinding(rootView as RelativeLayout, timersRecyclerView, noDataTextView)

                // No animation
                timersRecyclerView.itemAnimator = null

                // Set a layout manager
                binding.timersList.layoutManager = LinearLayoutManager(mActivity)

                // The adapter is created again with each view, since it holds that view's
                // RecyclerView.
                adapter = TimerAdapter(
                    requireActivity(),
                    binding.timersList,
                    UpdateViewCallback(this),
                    TimerDialogSetup(this)
                ).also { binding.timersList.adapter = it }

                // Preload sample timers on the first app open
                if (PrefsHelper.getBooleanPref(requireContext(), "F_TIME_APP_OPEN", true)) {
                    // Reads from the DAO directly rather than through a callback; the !! below
                    // throws if the fragment is not attached to an activity.
                    val timerList = activity?.let { it.getReminderRepository().timerDao.getTimers() }
                    if (timerList!!.isEmpty()) {
                        // All three sample timers share this title and an android.resource URI
                        // pointing at the raw resource sleep_1.
                        val fileName = requireContext().getString(R.string.harp)
                        val resId = this.resources.getIdentifier("sleep_1", "raw", requireContext().packageName)
                        val uri = Uri.parse("android.resource://" + requireContext().packageName + "/" + resId).toString()

                        activity?.let {
                            // Each sample uses a fixed id (1, 2 or 3) and its own channelId, and
                            // starts Idle with vibration on.
                            it.getReminderRepository().insertOrUpdateTimer(
                                Timer(
                                    id = 1,
                                    seconds = 300,
                                    state = TimerState.Idle,
                                    vibrate = true,
                                    soundUri = uri,
                                    soundTitle = fileName,
                                    label = "" + requireContext().getString(R.string.boil_ege),
                                    createdAt = 0,
                                    channelId = "test1",
                                    oneShot = false
                                ),
                                TimerCallback
                            )
                        }

                        activity?.let {
                            it.getReminderRepository().insertOrUpdateTimer(
                                Timer(
                                    id = 2,
                                    seconds = 200,
                                    state = TimerState.Idle,
                                    vibrate = true,
                                    soundUri = uri,
                                    soundTitle = fileName,
                                    label = "" + requireContext().getString(R.string.hot_water),
                                    createdAt = 0,
                                    channelId = "test2",
                                    oneShot = false
                                ),
                                TimerCallback
                            )
                        }

                        activity?.let {
                            it.getReminderRepository().insertOrUpdateTimer(
                                Timer(
                                    id = 3,
                                    seconds = 900,
                                    state = TimerState.Idle,
                                    vibrate = true,
                                    soundUri = uri,
                                    soundTitle = fileName,
                                    label = "" + requireContext().getString(R.string.drink_water),
                                    createdAt = 0,
                                    channelId = "test3",
                                    oneShot = false
                                ),
                                TimerCallback
                            )
                        }

                    }
                }


                // The observer is tied to viewLifecycleOwner, so it stops when this view is
                // destroyed and a new one is added with each new view; it ignores the emitted list
                // and reloads through the repository instead.
                val db = AppDatabase.getDatabase(requireContext())
                db.TimerDao().getTimersLive().observe(
                    viewLifecycleOwner
                ) {
                    reloadTimers(this)
                }

                return binding.root
            }
        }
        // Reached only when one of the two findViewById calls returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    /**
     * Runs on the main thread whatever thread posted the event, so the reload can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimerEvent.Idle) {
        reloadTimers(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; EventBus requires the class to have at least
        // one @Subscribe method, which onMessageEvent provides.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Picks up changes made while the fragment was not in the foreground.
        reloadTimers(this)
    }

}
