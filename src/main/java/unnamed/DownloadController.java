package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import java.util.Random;

/** Moves a progress bar in small random steps (up to 92%) while a job runs; UiTaskRunner type 5 steps it. */
public final class DownloadController {
    public final Context context;
    public final ProgressBar progressBar;
    public final Random random = new Random();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;
    public int progress;

    public DownloadController(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    public void createChannels() {
        NotificationChannels.createChannels(context);
    }

    /** Starts the progress for a new job; null ends it at 100%. */
    public void handle(String job) {
        running = job != null;
        progress = running ? 0 : 100;
        if (progressBar != null) progressBar.setProgress(progress);
        if (running) handler.post(new UiTaskRunner(this, 5));
    }
}
