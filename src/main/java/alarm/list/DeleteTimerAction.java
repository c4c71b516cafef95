/*
 * Runs after a yes/no answer about deleting a timer. On true it posts TimerEvent.Delete with the
 * timer's id to the default EventBus and cancels the notification that has the same id, using the
 * adapter's activity. On false it does nothing. It always returns Unit.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerEvent;

import alarm.util.AlarmUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class DeleteTimerAction extends Lambda implements Function1 {
    public final TimerAdapter adapter;
    public final Timer timer;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; anything else throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            TimerAdapter adapter = this.adapter;
            adapter.getClass();
            Timer timer = this.timer;
            Intrinsics.checkNotNullParameter(timer, "timer");
            EventBus eventBus = EventBus.getDefault();
            Integer id = timer.getId();
            // A timer without an id fails here, before any event is posted or notification
            // cancelled.
            Intrinsics.checkNotNull(id);

            int timerId = id;
            eventBus.post(new TimerEvent.Delete(timerId));

            Integer notificationIdValue = timer.getId();
            Intrinsics.checkNotNull(notificationIdValue);

            // The timer id is reused as the notification id, so each timer's notification is
            // cancelled by its own id.
            int notificationId = notificationIdValue;

            AlarmUtil.cancelNotification(adapter.activity, notificationId);
        }
        return Unit.INSTANCE;

    }

    public DeleteTimerAction(TimerAdapter adapter, Timer timer) {
        // Arity 1 matches the single Boolean argument taken by invoke.
        super(1);
        this.adapter = adapter;
        this.timer = timer;
    }
}
