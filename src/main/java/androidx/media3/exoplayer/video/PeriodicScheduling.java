package androidx.media3.exoplayer.video;

import android.app.job.JobInfo;

/** Makes a job repeat every intervalMs. */
public final class PeriodicScheduling {
    public static JobInfo.Builder setPeriodic(JobInfo.Builder builder, long intervalMs) {
        return builder.setPeriodic(intervalMs);
    }
}
