package app.listeners;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

public final class ReceiverUtils {

    public static Intent registerReceiver(Context context, IntentFilter filter) {
        // Passing a null receiver only returns the current sticky broadcast for the filter, or
        // null if there is none. 4 is Context.RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(null, filter, 4);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void registerPrivateReceiver(Context context, k5.u0_2 receiver, IntentFilter intentFilter) {
        // 4 is Context.RECEIVER_NOT_EXPORTED, so only this app can deliver to the receiver.
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerPrivateActivityReceiver(Context context, k5.i1_2 receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerExportedReceiver(Context context, s8.l_2 receiver, IntentFilter filter) {
        // 2 is Context.RECEIVER_EXPORTED, so other apps can send to this receiver as well.
        context.registerReceiver(receiver, filter, 2);
    }
}
