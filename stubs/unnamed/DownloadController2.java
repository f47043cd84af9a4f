// Stand-in: the media engine's download queue, as its one caller uses it: tasks wait in order.
package unnamed;

import java.util.ArrayList;

public class DownloadController2 {
    public final ArrayList<DownloadTask> pending = new ArrayList<DownloadTask>();

    public synchronized void enqueue(DownloadTask task) {
        if (task != null && !pending.contains(task)) pending.add(task);
    }
}
