package app.listeners;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;

public final class JobStorageUtils {

    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void registerReceiver(Context context, s6.rf receiver, IntentFilter intentFilter) {
        // 4 is Context.RECEIVER_NOT_EXPORTED, which keeps this receiver private to the app.
        context.registerReceiver(receiver, intentFilter, 4);
    }
}
