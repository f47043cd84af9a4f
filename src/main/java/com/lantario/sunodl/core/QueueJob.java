/*
 * Schedules a single non-periodic job under JOB_ID that waits for any network or, when asked, an
 * unmetered one. On start, the job hands its parameters to a TaskRunnable2 on a new thread.
 * Scheduling again with the same id replaces a job that is still pending.
 */
package com.lantario.sunodl.core;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import unnamed.TaskRunnable2;

/** One-off job that starts DownloadService for waiting queue items once a network is up. */
public class QueueJob extends JobService {
    public static final int ZERO_FLAG_C = 0;
    public static final int JOB_ID = 8802;

    public static void schedule(Context context, boolean unmetered) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) return;
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, QueueJob.class))
                .setRequiredNetworkType(unmetered ? JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY)
                .build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(new TaskRunnable2(this, getApplicationContext(), params, 3)).start();
        // Returning true keeps the job open after this method returns, while the thread does the
        // work.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the scheduler to run the job again later when it is stopped early.
        return true;
    }
}
