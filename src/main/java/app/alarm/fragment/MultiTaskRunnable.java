package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.StrictMode;
import android.view.View;

import app.stopwatch.StopwatchResetEvent;
import app.stopwatch.StopwatchService;
import app.ui.binding.StopwatchFragmentBinding;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import concurrent.DelegatingFuture;
import concurrent.PriorityThreadFactory;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import tasks.TaskCallback;

import work.TaskRunnable;

/**
 * Runs one of several small tasks; {@code kind} selects the task and how the
 * two captured values are used.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 3 pick fixed tasks, and any other value falls through to
     * the TaskRunnable branch.
     */
    public final int kind;
    public final Object field;
    public final Object argument;

    @Override
    public final void run() {
        // Each branch casts field and argument to its own types, so a kind that does not match the
        // captured values fails with ClassCastException.
        switch (kind) {
            case 0: {
                StopwatchFragment fragment = (StopwatchFragment) field;
                StopwatchController.StopwatchState state = (StopwatchController.StopwatchState) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                int flag = StopwatchFragment.classFlag;
                boolean running = state == StopwatchController.StopwatchState.RUNNING;
                int iconRes = R.drawable.ic_pause;
                if (!running) {
                    iconRes = R.drawable.ic_play;
                }
                StopwatchFragmentBinding binding = fragment.binding;
                if (binding == null) {
                    // Throws when the binding is not set, so this branch must run while the
                    // fragment view exists; the throw below only ends the branch.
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
                // The lap button is shown (0) only while running and removed (8) otherwise.
                stopwatchLap.setVisibility(running ? 0 : 8);
                StopwatchFragmentBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View stopwatchReset = binding3.stopwatchReset;
                Intrinsics.checkNotNullExpressionValue(stopwatchReset, "binding.stopwatchReset");
                // The reset button is shown only in the STOPPED state.
                stopwatchReset.setVisibility(((state == StopwatchController.StopwatchState.STOPPED ? 0 : 1) != 0) ? 0 : 8);
                // Also requires the controller's current state to still be RUNNING, so a captured
                // RUNNING that has since changed does not start the service.
                if (state == StopwatchController.StopwatchState.RUNNING && StopwatchController.state == StopwatchController.StopwatchState.RUNNING) {
                    try {
                        StopwatchService.start(fragment.getController());
                    } catch (Exception e) {
                        // failures to start are ignored
                    }
                }
                if (state == StopwatchController.StopwatchState.STOPPED) {
                    // Posted on every STOPPED update, not only when the state changes to STOPPED.
                    EventBus.getDefault().post(StopwatchResetEvent.instance);
                    return;
                }
                return;
            }
            case 1: {
                JobService jobService = (JobInfoSchedulerService) field;
                JobParameters jobParameters = (JobParameters) argument;
                // false tells the scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 2: {
                PriorityThreadFactory factory = (PriorityThreadFactory) field;
                Runnable runnable = (Runnable) argument;
                // Priority and policy are applied on the running thread before the task starts; a
                // null policy leaves the thread's current policy in place.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 3: {
                Callable callable = (Callable) field;
                DelegatingFuture.Completer completer = (DelegatingFuture.Completer) argument;
                try {
                    // Only Exception is routed into the future; an Error thrown by call propagates
                    // out of run.
                    Object result = callable.call();
                    ((DelegatingFuture.CompleterImpl) completer).this$0.set(result);
                } catch (Exception e) {
                    ((DelegatingFuture.CompleterImpl) completer).this$0.setException(e);
                }
                return;
            }
            default: {
                TaskRunnable task = (TaskRunnable) field;
                TaskCallback callback = (TaskCallback) argument;
                try {
                    // The task's result or its exception goes to the callback, never both.
                    callback.setResult(task.call());
                } catch (Exception e) {
                    callback.setException(e);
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
