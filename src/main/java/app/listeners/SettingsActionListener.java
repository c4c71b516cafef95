/*
 * Click listener for two settings actions chosen by stateSize. A value of 0 opens the ringtone
 * screen, and any other value shares the app through a chooser built from a plain-text SEND
 * intent. Before sharing, the activity is added to AppOpenManager's excluded activities and
 * awaitingAdResume is set, both before the chooser is built.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;

import android.content.Intent;
import android.view.View;

import plugin.adsdk.service.AppOpenManager;

public final class SettingsActionListener implements View.OnClickListener {

    public final ActivitySettingNew activity;
    public final int stateSize;

    @Override
    public final void onClick(View view) {
        ActivitySettingNew activitySettingNew = this.activity;

        switch (this.stateSize) {
            case 0:
                int defaultValue = ActivitySettingNew.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activitySettingNew, "this$0");
                activitySettingNew.startActivity(new Intent(activitySettingNew, ActivityRingtoneNew.class));
                return;
            default:
                int defaultValue2 = ActivitySettingNew.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activitySettingNew, "this$0");
                AppOpenManager.addExcludedActivity(activitySettingNew);
                activitySettingNew.awaitingAdResume = true;

                try {
                    StringBuilder sb = new StringBuilder("\n        \n                     Please try this application\n                     \n                     https://play.google.com/store/apps/details?id=");
                    sb.append(activitySettingNew.getPackageName());
                    sb.append("\n                     ");
                    // trimIndent drops the blank first and last lines and the shared indentation,
                    // so the invitation line and the store address end up flush-left; a trailing
                    // newline is then appended.
                    String shareText = StringsKt.trimIndent(sb.toString()) + "\n";

                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", activitySettingNew.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // The chooser title is fixed text, while the subject comes from the app_name
                    // string resource.
                    activitySettingNew.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception ignored) {
                }
                return;
        }
    }

    public SettingsActionListener(ActivitySettingNew activity, int stateSize) {
        this.stateSize = stateSize;
        this.activity = activity;
    }
}
