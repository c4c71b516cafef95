/*
 * Reacts to phone-state broadcasts: when a call ends it opens AfterCallActivity if the IS_CALL_END
 * preference allows, and when a call rings or is answered it closes that screen.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver;

import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.AfterCallActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import kotlin.jvm.internal.Intrinsics;

import alarm.util.PrefsHelper;

public final class CallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String startState = intent.getStringExtra("state");
            if (Intrinsics.areEqual("android.intent.action.PHONE_STATE", intent.getAction())) {
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(startState)) {
                    // A missing preference counts as enabled, because the default passed is true.
                    if (PrefsHelper.getBooleanPref(context, "IS_CALL_END", true)) {
                        Intent afterCallIntent = new Intent(context, AfterCallActivity.class);
                        // NEW_TASK is needed to start an activity from a receiver's context;
                        // EXCLUDE_FROM_RECENTS keeps the screen out of the recent-apps list.
                        afterCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        afterCallIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        afterCallIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(afterCallIntent);
                    }
                } else if (Intrinsics.areEqual(TelephonyManager.EXTRA_STATE_RINGING, startState) || Intrinsics.areEqual(TelephonyManager.EXTRA_STATE_OFFHOOK, startState)) {
                    try {
                        // Any exception while getting or finishing the screen is printed and
                        // ignored, so the receiver never fails here.
                        AfterCallActivity.Companion.getAfterCallActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
