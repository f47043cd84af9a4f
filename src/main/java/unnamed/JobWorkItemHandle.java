/*
 * Wraps one JobWorkItem of a running job, so the work can be read as an Intent or marked complete.
 * Completion goes through the owning service's JobParameters while holding the service's lock, and
 * it is skipped when no parameters are set.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class JobWorkItemHandle implements WorkItem {
    public final JobServiceHolder service;
    public final JobWorkItem workItem;

    public JobWorkItemHandle(JobServiceHolder service, JobWorkItem workItem) {
        this.service = service;
        this.workItem = workItem;
    }

    @Override
    public final void completeWork() {
        // The read of parameters and the completeWork call happen together under service.lock, so
        // no other holder of that lock can change parameters between the two.
        synchronized (service.lock) {
            JobParameters parameters = service.parameters;
            if (parameters != null) {
                parameters.completeWork(workItem);
            }
        }
    }

    @Override
    public final Intent getIntent() {
        return workItem.getIntent();
    }
}
