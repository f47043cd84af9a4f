package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lantario.sunodl.ui.MainActivity;

/** Adds a file that the media scanner has indexed to the main screen's library. */
public final class ActivityBridge2 implements MediaScannerConnection.OnScanCompletedListener {
    public final MainActivity activity;
    public final String title;

    public ActivityBridge2(MainActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (uri != null) activity.runOnUiThread(new TaskRunnable2(this, title, uri.toString(), 1));
    }
}
