package android.support.v4.app;

import android.app.job.JobInfo;

/** Sets the network a scheduled job needs (1 any, 2 unmetered). */
public final class JobInfoConfigurer {
    public static JobInfo.Builder setNetworkType(JobInfo.Builder builder, int type) {
        return builder.setRequiredNetworkType(type);
    }
}
