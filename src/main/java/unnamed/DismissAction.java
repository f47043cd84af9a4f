package unnamed;

import android.graphics.Bitmap;
import android.widget.TextView;
import android.widget.Toast;

import com.lantario.sunodl.R;

import java.util.ArrayList;
import java.util.Collections;

/** Finishing steps posted by background work, told apart by kind. */
public final class DismissAction implements Runnable {
    public final Object owner;
    public final Object data;
    public final int kind;

    public DismissAction(Object owner, Object data, int kind) {
        this.owner = owner;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Result of the login check.
                Toast.makeText(((HealthCheckTask) owner).activity, (String) data, Toast.LENGTH_LONG).show();
                return;
            case 2:
                // One line per checked endpoint.
                DialogFactory.createBuilder(((HealthCheckTask) owner).activity).setTitle(R.string.set_health)
                        .setMessage(data.toString()).setPositiveButton(android.R.string.ok, null).show();
                return;
            case 3: {
                BitmapCallback callback = ((ImageLoadTask) owner).callback;
                if (callback != null) callback.onBitmapReady((Bitmap) data);
                return;
            }
            case 8: {
                // Off the main thread: finds which items are now in the history, then marks their rows.
                DownloadPanel panel = (DownloadPanel) owner;
                if (panel.result == null) return;
                ArrayList done = new ArrayList();
                for (Object o : (ArrayList) data) {
                    String title = ((MediaItem) o).title;
                    if (panel.duplicateChecker.isDuplicate(panel.result.url, title)) done.add(title);
                }
                panel.runOnUiThread(() -> {
                    for (Object label : panel.duplicateLabels) {
                        TextView view = (TextView) label;
                        if (done.contains(view.getTag())) view.setText(panel.activity.getString(R.string.dl_dup));
                    }
                });
                return;
            }
            default: {
                // Storage permission granted: download the item that asked for it.
                DownloadPanel panel = (DownloadPanel) owner;
                panel.confirmDuplicatesAndDownload(new ArrayList(Collections.singletonList(data)));
            }
        }
    }
}
