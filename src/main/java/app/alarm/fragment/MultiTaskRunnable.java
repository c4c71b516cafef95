/*
 * Applies a stopwatch state to the stopwatch screen when kind is 0; other kinds do nothing. It
 * swaps the toggle icon between pause and play, shows the lap button only while running and
 * removes the reset button when stopped. When both the given state and the controller's current
 * state are running, it starts the stopwatch service, and in the stopped state it posts a reset
 * event on the EventBus. The fragment's binding is read three times, so the view must be bound
 * when the runnable executes.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController;
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchService;

import android.view.View;

import app.stopwatch.StopwatchResetEvent;
import app.ui.binding.StopwatchFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs one of several small tasks; {@code kind} selects the task and how the
 * two captured values are used.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 updates the stopwatch screen for a state; any other value does
     * nothing.
     */
    public final int kind;
    /**
     * Holds the StopwatchFragment whose binding is updated, for kind 0.
     */
    public final Object field;
    /**
     * Holds the StopwatchController.StopwatchState to display, for kind 0.
     */
    public final Object argument;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                StopwatchFragment fragment = (StopwatchFragment) field;
                StopwatchController.StopwatchState state = (StopwatchController.StopwatchState) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                boolean running = state == StopwatchController.StopwatchState.RUNNING;
                int iconRes = R.drawable.ic_pause;
                if (!running) {
                    iconRes = R.drawable.ic_play;
                }
                StopwatchFragmentBinding binding = fragment.binding;
                // A null binding raises Kotlin's uninitialized-property exception; the throw null
                // after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.toggleButton.setImageResource(iconRes);
                StopwatchFragmentBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View stopwatchLap = binding2.stopwatchLap;
                Intrinsics.checkNotNullExpressionValue(stopwatchLap, "binding.stopwatchLap");
                // The lap button is shown only while running and removed otherwise.
                stopwatchLap.setVisibility(running ? View.VISIBLE : View.GONE);
                StopwatchFragmentBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View stopwatchReset = binding3.stopwatchReset;
                Intrinsics.checkNotNullExpressionValue(stopwatchReset, "binding.stopwatchReset");
                // The reset button is shown in every state but STOPPED.
                stopwatchReset.setVisibility(((state == StopwatchController.StopwatchState.STOPPED ? 0 : 1) != 0) ? View.VISIBLE : View.GONE);
                // The state captured at construction and the controller's live static state must
                // both be RUNNING, so a state that has changed before this runs does not start the
                // service.
                if (state == StopwatchController.StopwatchState.RUNNING && StopwatchController.state == StopwatchController.StopwatchState.RUNNING) {
                    // An exception from starting the service is swallowed, so the icon and button
                    // updates above still stand.
                    try {
                        StopwatchService.start(fragment.requireContext());
                    } catch (Exception e) {
                        // failures to start are ignored
                    }
                }
                // Only STOPPED posts the shared reset event; any other state just updates the
                // buttons.
                if (state == StopwatchController.StopwatchState.STOPPED) {
                    EventBus.getDefault().post(StopwatchResetEvent.instance);
                    return;
                }
                return;
            }
        }
    }

    public MultiTaskRunnable(Object field, int kind, Object argument) {
        this.kind = kind;
        this.field = field;
        this.argument = argument;
    }
}
