package unnamed;

/** Outcome of one endpoint query: the details found, or the error it ended with. */
public final class TaskResult {
    public MediaInfo3 result;
    public Exception error;
}
