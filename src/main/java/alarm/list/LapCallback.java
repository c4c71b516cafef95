package alarm.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The lap-row click callback of the stopwatch screen: a lap row has no click action. */
public final class LapCallback implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object lap) {
        return Unit.INSTANCE;
    }
}
