package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.app.job.JobWorkItem;

/** A job service that hands out the work items queued for its running job. */
public abstract class JobServiceHolder extends JobService {
    public final Object lock = new Object();
    public JobParameters parameters;

    @Override
    public boolean onStartJob(JobParameters params) {
        synchronized (lock) {
            parameters = params;
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        synchronized (lock) {
            parameters = null;
        }
        return true;
    }

    /** The next queued work item, or null when the job has none left or was stopped. */
    public WorkItem dequeueWork() {
        synchronized (lock) {
            if (parameters == null) return null;
            JobWorkItem item = parameters.dequeueWork();
            return item == null ? null : new JobWorkItemHandle(this, item);
        }
    }
}
