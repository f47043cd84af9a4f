package unnamed;

import android.app.Activity;

// Posted to the main thread with the result of an update check (kind 1): keeps a needed update
// pending and offers it on the checking screen.
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object result;
    public final boolean flag;

    public ResultRunnable(int kind, Object source, Object result, boolean flag) {
        this.kind = kind;
        this.source = source;
        this.result = result;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (!flag) return;
        ServiceSession update = (ServiceSession) result;
        MediaUtils.pendingUpdate = update;
        MediaUtils.showUpdateDialog((Activity) ((TaskRunnable3) source).handler, update);
    }
}
