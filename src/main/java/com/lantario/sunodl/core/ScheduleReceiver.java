package com.lantario.sunodl.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Puts the background jobs back after a reboot or an app update. */
public class ScheduleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        schedule(context);
    }

    public static void schedule(Context context) {
        try {
            WatchJob.scheduleWatchJob(context);
            ResumeJob.scheduleJob(context);
            ResumeJob.scheduleResumeCheck(context);
        } catch (Exception ignored) {
        }
    }
}
