/*
 * Runs one of four jobs chosen by taskId: ids 0 and 1 fetch a name list, merge it with defaults
 * into RemoteListCache and clear that list's started flag, id 2 advances a shared shimmer progress
 * value and reposts itself while live drawables remain, and any other id sets
 * MediaUtils.updateChecked. The list jobs change RemoteListCache fields only while holding the
 * RemoteListCache class lock, so code that locks on that class sees either the old list or the
 * complete new one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Runnables selected by a task id.
 */
public final class BackgroundTask implements Runnable, ProgressState {
    public final int taskId;
    public BackgroundTask(int taskId) { this.taskId = taskId; }

    @Override
    public void run() {
        // Any id other than 0, 1 or 2, negatives included, falls through to the update-check job.
        switch (taskId) {
            case 0:
                secondaryListRunnable();
                return;
            case 1:
                primaryListRunnable();
                return;
            case 2:
                shimmerAnimationRunnable();
                return;
            default:
                updateCheckThread();
                return;
        }
    }

    private void secondaryListRunnable() {
        try {
            // The fetch runs before the lock is taken, so other holders of the RemoteListCache
            // class lock are not blocked while it runs.
            ArrayList<String> fetched = RemoteListCache.fetchFlatNames();
            synchronized (RemoteListCache.class) {
                // An empty fetch leaves secondaryNames as it was, so a fetch that returns nothing
                // never wipes the current list.
                if (!fetched.isEmpty()) {
                    // The LinkedHashSet keeps first-seen order and drops duplicates: fetched names
                    // come first, and a default that was already fetched is not added a second
                    // time.
                    LinkedHashSet<String> mergedList = new LinkedHashSet<>();
                    for (String f : fetched) {
                        RemoteListCache.addIfValid(mergedList, f);
                    }
                    for (String d : RemoteListCache.secondaryDefaults) {
                        RemoteListCache.addIfValid(mergedList, d);
                    }
                    // A new ArrayList replaces the field instead of the old list being edited, so
                    // a reader still holding the old reference keeps a list that does not change
                    // under it.
                    RemoteListCache.secondaryNames = new ArrayList<>(mergedList);
                }
            }
        } finally {
            // Runs in finally, so the started flag is cleared even when the fetch throws;
            // otherwise a failure would leave the flag set.
            synchronized (RemoteListCache.class) {
                RemoteListCache.secondaryThreadStarted = false;
            }
        }
    }

    private void primaryListRunnable() {
        try {
            // Same merge as the secondary job, but with the nested names, primaryDefaults and
            // cachedNames.
            ArrayList<String> fetched = RemoteListCache.fetchNestedNames();
            synchronized (RemoteListCache.class) {
                if (!fetched.isEmpty()) {
                    LinkedHashSet<String> merged = new LinkedHashSet<>();
                    for (String f : fetched) {
                        RemoteListCache.addIfValid(merged, f);
                    }
                    for (String defName : RemoteListCache.primaryDefaults) {
                        RemoteListCache.addIfValid(merged, defName);
                    }
                    RemoteListCache.cachedNames = new ArrayList<>(merged);
                }
            }
        } finally {
            synchronized (RemoteListCache.class) {
                RemoteListCache.primaryThreadStarted = false;
            }
        }
    }

    private void shimmerAnimationRunnable() {
        final long cycle = 5200L;
        // Elapsed time wraps every 5200 ms: at 1100 ms into a cycle progress is 0.5, and from 2200
        // to 5199 ms it stays at 1.0, so each sweep is followed by a three-second hold.
        long elapsed = (System.currentTimeMillis() - ShimmerDrawable.startTimeMillis) % cycle;
        final long visible = 2200L;
        ShimmerDrawable.progress = (elapsed < visible) ? (float) elapsed / visible : 1.0f;
        boolean anyValid = false;
        // Iterates backwards so removing a cleared weak reference at i does not shift the entries
        // still to be visited.
        for (int i = ShimmerDrawable.instances.size() - 1; i >= 0; i--) {
            ShimmerDrawable drawable = ShimmerDrawable.instances.get(i).get();
            if (drawable == null) {
                ShimmerDrawable.instances.remove(i);
            } else {
                try {
                    drawable.invalidateSelf();
                } catch (Exception ignored) {}
                anyValid = true;
            }
        }
        // Reposts itself every 24 ms while at least one drawable is alive; once none remain it
        // clears animationRunning and stops.
        if (anyValid) {
            ShimmerDrawable.handler.postDelayed(this, 24L);
        } else {
            ShimmerDrawable.animationRunning = false;
        }
    }

    private void updateCheckThread() {
        MediaUtils.updateChecked = true;
    }
}
