/*
 * A shared singleton one-argument function that casts its argument to Boolean, discards it and
 * returns Unit; non-Boolean input throws ClassCastException.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreAction extends Lambda implements Function1 {
    public static final BooleanIgnoreAction INSTANCE = new BooleanIgnoreAction();

    public BooleanIgnoreAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
