package unnamed;

import android.content.Context;

/** Start-up work run off the main thread; mode 1 prepares and trims the image disk cache. */
public final class PreloadTask implements Runnable {
    public final Context context;
    public final int mode;

    public PreloadTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) ImageLoader.initCache(context);
    }
}
