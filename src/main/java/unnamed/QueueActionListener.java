/*
 * Handles the buttons on one download-queue row, identified by its URL. Action 0 shifts the row by
 * -1 and action 1 by +1 through ChunkLock.shift, and any other value moves the matching task to
 * the front. Every branch ends by refreshing the activity's list.
 */
package unnamed;

import android.view.View;

import com.lantario.sunodl.ui.QueueActivity;

import java.util.ArrayList;

public final class QueueActionListener implements View.OnClickListener {

    public final int actionId;
    public final QueueActivity activity;
    public final String url;

    public QueueActionListener(QueueActivity queueActivity, String url, int actionId) {
        this.actionId = actionId;
        this.activity = queueActivity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                ChunkLock.getInstance(this.activity).shift(this.url, -1);
                int oldIndex = QueueActivity.initialIndex;
                this.activity.refreshList(true);
                return;
            case 1:
                ChunkLock.getInstance(this.activity).shift(this.url, 1);
                int oldIndex2 = QueueActivity.initialIndex;
                this.activity.refreshList(true);
                return;
            default:
                ChunkLock downQueue = ChunkLock.getInstance(this.activity);
                String targetUrl = this.url;
                // The queue is read and replaced while holding its monitor, so other code
                // synchronized on the same ChunkLock cannot change it in between.
                synchronized (downQueue) {
                    ArrayList<MediaInfo2> all = downQueue.getAll();
                    ArrayList<MediaInfo2> remaining = new ArrayList<MediaInfo2>();
                    MediaInfo2 targetTask = null;
                    int i = 0;
                    while (true) {
                        if (i >= all.size()) break;
                        MediaInfo2 current = all.get(i);
                        // The row URL is compared with each task's name field. Every match is left
                        // out of remaining and only the last match is kept, so with duplicates a
                        // single copy ends up first.
                        int nameEq = targetUrl.equals(current.name) ? 1 : 0;
                        if (nameEq != 0) {
                            targetTask = all.get(i);
                        } else {
                            remaining.add(all.get(i));
                        }
                        i++;
                    }
                    // move the matching task to the front of the queue
                    if (targetTask != null) {
                        remaining.add(0, targetTask);
                        downQueue.replaceAll(remaining);
                    }
                }
                // The list is refreshed even when no task matched and the queue stayed unchanged.
                this.activity.refreshList(true);
        }
    }
}
