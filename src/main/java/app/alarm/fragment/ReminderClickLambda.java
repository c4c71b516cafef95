/*
 * Item callback for the reminder timeline: invoke casts its argument to ModelReminderMain, throws
 * if it is null, and otherwise only returns Unit. The shared INSTANCE is the one ReminderFragment2
 * hands to its adapter.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReminderClickLambda extends Lambda implements Function1 {

	public static final ReminderClickLambda INSTANCE = new ReminderClickLambda();

	public ReminderClickLambda() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		ModelReminderMain modelReminder = (ModelReminderMain) obj;
		Intrinsics.checkNotNullParameter(modelReminder, "it");
		return Unit.INSTANCE;
	}
}
