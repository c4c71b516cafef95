/*
 * Keeps countdowns for stored timers running while the app is in use, and hands them to a
 * background service when the app leaves the foreground. Timer events arrive over EventBus on the
 * main thread. Start creates a one-second CountDownTimer whose ticks write Running states back to
 * the repository. Pause and Reset cancel it and store Paused or Idle, Finish starts the
 * notification service and stores Finished, and Delete removes the record. Every state write goes
 * through updateTimerState. countDownTimers is the shared map of countdowns by timer id, and
 * onCreate registers the lifecycle and EventBus hooks that drive all of this.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp

import alarm.util.getReminderRepository

import alarmclock.alarm.simplealarm.clock.alarmapp.service.ShowTimerNotification
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerEvent
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerState
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ads.tracking.BaseApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.locale2.LocaleHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchService
import u.TimerServiceHelper

class MyApp : BaseApplication() , LifecycleObserver {

    /**
     * Entries are replaced but never removed here, so a cancelled countdown keeps its key in the
     * map.
     */
    val countDownTimers = mutableMapOf<Int?, CountDownTimer>()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForegrounded() {
        // App in foreground
        this.getReminderRepository().getTimers { timers ->
            val runningTimers = timers.filter {
                // On returning to the foreground, each stored Running timer is restarted from its
                // last stored tick, passed as the Start duration. For example, a tick of 42000
                // starts a 42-second countdown instead of the full one.
                it.state is TimerState.Running
            }

            runningTimers.forEach { timer ->
                val isBeingCounted = countDownTimers[timer.id] != null

                // A key already in the map means this process is counting the timer; posting Start
                // again would create a second CountDownTimer while the old one keeps ticking.
                if (!isBeingCounted) {
                    EventBus.getDefault().post(
                        TimerEvent.Start(
                            timer.id!!, (timer.state as TimerState.Running).tick
                        )
                    )
                }
            }

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackgrounded() {
        // App in background
        this.getReminderRepository().getTimers {
            // The timer service starts only if at least one stored timer is Running; the stopwatch
            // check below does not depend on this callback.
            if(it.any {it.state is TimerState.Running}){
                TimerServiceHelper.start(this)
            }
        }
        if (StopwatchController.state == StopwatchController.StopwatchState.RUNNING) {
            StopwatchService.start(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Observing the process lifecycle makes the ON_START/ON_STOP handlers fire when the whole
        // app enters or leaves the foreground, not per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Without this registration none of the @Subscribe handlers below receive timer events.
        EventBus.getDefault().register(this)
    }

    override fun onTerminate() {
        EventBus.getDefault().unregister(applicationContext)
        super.onTerminate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimerEvent.Pause) {
        // Precondition: the stored timer must still be Running, as the cast requires; its last
        // tick becomes the paused remaining time.
        this.getReminderRepository().getTimer(event.timerId) { timer ->
            countDownTimers[event.timerId]?.cancel()

            updateTimerState(
                event.timerId,
                TimerState.Paused(
                    event.duration,
                    (timer.state as TimerState.Running).tick
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimerEvent.Reset) {
        // Storing Idle deletes a oneShot timer in updateTimerState; other timers are saved as
        // Idle.
        updateTimerState(event.timerId, TimerState.Idle)
        countDownTimers[event.timerId]?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimerEvent.Start) {
        // Ticks every 1000 ms over the event's duration; a 60000 ms start stores roughly 60000,
        // 59000, … as remaining time until onFinish posts Finish.
        val timer = object : CountDownTimer(event.duration, 1_000) {
            override fun onFinish() {
                EventBus.getDefault().post(
                    TimerEvent.Finish(event.timerId, event.duration)
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                updateTimerState(
                    event.timerId,
                    TimerState.Running(
                        event.duration,
                        millisUntilFinished
                    )
                )
            }
        }.start()

        // Kept so Pause, Reset, Delete and foregrounding can find and cancel this countdown.
        countDownTimers[event.timerId] = timer
        try {
            // Re-check the running timers shortly after a timer starts
            Handler().postDelayed({
                // Half a second later, RunningTimersAction starts the timer service if any stored
                // timer is Running.
                this.getReminderRepository().getTimers(RunningTimersAction(this))
            }, 500)
        }catch ( e : Exception){}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimerEvent.Delete) {
        // Cancelling first stops this countdown from writing further Running states for a timer
        // being deleted.
        countDownTimers[event.timerId]?.cancel()
        this.getReminderRepository().apply {
            deleteTimer(event.timerId) {
                EventBus.getDefault().post(TimerEvent.Idle.INSTANCE)
            }
        }
    }

    /**
     * Stores the new state and then posts TimerEvent.Idle, which the timer list and the running-timer
     * notification refresh on.
     */
    fun updateTimerState(timerId: Int, state: TimerState) {
        try {
            this.getReminderRepository().apply {
                getTimer(timerId) {
                    // Only the state changes; every other field of the stored timer is copied
                    // unchanged.
                    val timer = it.copy(state = state)

                    // A oneShot timer reaching Idle is deleted instead of saved; both branches
                    // post TimerEvent.Idle after the repository call completes.
                    if (timer.oneShot && state is TimerState.Idle) {
                        this@MyApp.getReminderRepository().deleteTimer(timer.id!!) {
                            EventBus.getDefault().post(TimerEvent.Idle.INSTANCE)
                        }
                    } else {
                        this@MyApp.getReminderRepository().insertOrUpdateTimer(timer) {
                            EventBus.getDefault().post(TimerEvent.Idle.INSTANCE)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimerEvent.Finish) {
        try {
            this.getReminderRepository().apply {
                getTimer(event.timerId) {
                    val intent = Intent(this@MyApp, ShowTimerNotification::class.java)
                    intent.putExtra("timerId", it.id)
                    intent.putExtra("status", true)

                    // From Android O, starting a plain service from the background is restricted,
                    // so a foreground service start is used there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this@MyApp.startForegroundService(intent)
                    } else {
                        this@MyApp.startService(intent)
                    }

                    // Finished is stored only after the notification service has been started.
                    updateTimerState(event.timerId, TimerState.Finished)
                }
            }
        } catch (e: Exception) {
        }

    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context so resources resolve in the saved language from the start.
        super.attachBaseContext(LocaleHelper.applySavedLocale(base))
    }

    override fun getApplicationContext(): Context {
        val applicationContext = super.getApplicationContext()
        // The saved locale is re-applied on every call before the context is returned.
        LocaleHelper.applySavedLocale(applicationContext)
        return applicationContext
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can replace the locale, so the saved one is applied again.
        LocaleHelper.applySavedLocale(this)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
