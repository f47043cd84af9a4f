package unnamed;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;

import java.io.File;

/**
 * A file job's result on the main screen (kind 0: a track copied by TypedHolder kind 17): the copy goes to the
 * media scanner, whose answer adds it to the library (ActivityBridge2); a failed copy says so.
 */
public final class FileResultTask implements Runnable {
    public final int kind;
    public final Object source;
    public final File file;
    public final boolean success;

    public FileResultTask(int kind, Object source, File file, boolean success) {
        this.kind = kind;
        this.source = source;
        this.file = file;
        this.success = success;
    }

    @Override
    public void run() {
        TypedHolder job = (TypedHolder) source;
        MainActivity activity = (MainActivity) job.secondary;
        if (!success) {
            Toast.makeText(activity, R.string.tm_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null,
                new ActivityBridge2(activity, ((TrackInfo4) job.primary).title));
    }
}
