/*
 * Sets, on the builder it is given, whether a scheduled job must wait until device storage is not
 * low.
 */
package app.listeners;

import android.app.job.JobInfo;

public final class JobStorageUtils {

    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
