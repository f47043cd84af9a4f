package unnamed;

import android.content.Intent;

/** One queued piece of work of a job service. */
public interface WorkItem {
    void completeWork();

    Intent getIntent();
}
