package com.lantario.sunodl.core;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.chaquo.python.internal.JobPolicy;

import unnamed.ChunkLock;
import unnamed.SettingsStore;
import unnamed.TaskRunnable2;

/** Periodic job (while the resume setting is on) that resumes the waiting download queue. */
public class ResumeJob extends JobService {
    public static final int JOB_ID = 8801;

    /** Schedules or cancels the periodic job after the setting changed. */
    public static void scheduleJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) return;
        SettingsStore settings = new SettingsStore(context);
        if (!settings.isLegacyFlag()) {
            scheduler.cancel(JOB_ID);
            return;
        }
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, ResumeJob.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(900000L)
                .setPersisted(false)
                .build());
    }

    /** Hands waiting queue items to QueueJob, which runs once the wanted network is there. */
    public static void scheduleResumeCheck(Context context) {
        if (!DownloadService.serviceRunning && ChunkLock.getInstance(context).getPendingCount() > 0) {
            QueueJob.schedule(context, JobPolicy.prefersUnmetered(new SettingsStore(context)));
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(new TaskRunnable2(this, getApplicationContext(), params, 4)).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
