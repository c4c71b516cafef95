/*
 * Marks a JobInfo builder's job as important while the app is in the foreground.
 */
package app.job;

import android.app.job.JobInfo;

public final class JobImportance {
    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
