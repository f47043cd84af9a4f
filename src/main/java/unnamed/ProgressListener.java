package unnamed;

/** Progress of a file download, which may be cancelled by the receiver. */
public interface ProgressListener {
    boolean isCanceled();

    void onBufferingUpdate(long progress, long total);
}
