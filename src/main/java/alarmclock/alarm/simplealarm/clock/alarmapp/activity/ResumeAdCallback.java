/*
 * A one-argument callback that ignores its argument: it adds the wrapped settings activity to
 * AppOpenManager's excluded list, sets that activity's awaitingAdResume flag for its next onStart
 * to consume, and returns Unit.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import plugin.adsdk.service.AppOpenManager;

public final class ResumeAdCallback extends Lambda implements Function1 {
    public final ActivitySettingNew activity;

    @Override
    public final Object invoke(Object value) {
        ActivitySettingNew settingsActivity = this.activity;
        AppOpenManager.addExcludedActivity(settingsActivity);
        settingsActivity.awaitingAdResume = true;
        return Unit.INSTANCE;
    }

    public ResumeAdCallback(ActivitySettingNew activity) {
        super(1);
        this.activity = activity;
    }
}
