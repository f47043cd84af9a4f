package androidx.media3.exoplayer.video;

import android.app.job.JobInfo;

/** Builds the JobInfo of a configured builder. */
public final class JobInfoFactory {
    public static JobInfo build(JobInfo.Builder builder) {
        return builder.build();
    }
}
