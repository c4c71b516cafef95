/*
 * Wraps a TimerFragment as a no-argument Kotlin function that reloads its timers on each call.
 * FunctionReference stores the receiver, which is cast back to TimerFragment when invoked.
 */
package app.alarm.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

/** Reloads the timers of the bound fragment. */
public final class UpdateViewCallback extends FunctionReference implements Function0 {

    @Override
    public final Object invoke() {
        TimerFragment.reloadTimers((TimerFragment) receiver);
        return Unit.INSTANCE;
    }

    public UpdateViewCallback(Object receiver) {
        super(0, receiver);
    }
}
