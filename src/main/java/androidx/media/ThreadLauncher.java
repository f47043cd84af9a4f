package androidx.media;

/** Starts a worker thread. */
public final class ThreadLauncher {
    public static void start(Thread thread) {
        thread.start();
    }
}
