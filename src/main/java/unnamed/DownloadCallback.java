/*
 * Callbacks a download reports through. Each takes an int and the MediaItem2; errors also pass the
 * Exception, and retries pass an extra int.
 */
package unnamed;

public interface DownloadCallback {

    void onStarted(final int p0, final MediaItem2 p1);

    void onProgress(final int p0, final MediaItem2 p1);

    void onCompleted(final int p0, final MediaItem2 p1);

    void onError(final int p0, final MediaItem2 p1, final Exception p2);

    void onRetry(final int p0, final MediaItem2 p1, final int p2);
}
