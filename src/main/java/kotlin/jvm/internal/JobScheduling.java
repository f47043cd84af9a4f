package kotlin.jvm.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

/** Hands a job to the system scheduler. */
public final class JobScheduling {
    public static int schedule(JobScheduler scheduler, JobInfo info) {
        return scheduler.schedule(info);
    }
}
