/*
 * Cancels the job with the given id through JobScheduler; an unknown id changes nothing.
 */
package com.chaquo.python.internal;

import android.app.job.JobScheduler;

/** Removes a scheduled job. */
public final class JobCanceller {
    public static void cancel(JobScheduler scheduler, int jobId) {
        scheduler.cancel(jobId);
    }
}
