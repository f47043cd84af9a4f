/*
 * Hands one stored value to a ResultTarget given at call time, with the callback chosen by type.
 * Type 0 reports only the index. Any other type casts value to a DownloadTask and reports it
 * together with the index.
 */
package unnamed;

public final class ActionConsumer implements ErrorConsumer {
  public final int index;
  public final int type;
  public final Object value;

  public ActionConsumer(int index, int type, Object value) {
    this.type = type;
    this.value = value;
    this.index = index;
  }

  @Override
  public final void invoke(Object obj) {
    switch (type) {
      case 0:
        Object state = ((Timeline) value).state;
        ResultTarget callback = (ResultTarget) obj;
        callback.onTimelineIndex(index);
        break;
      default:
        DownloadTask task = (DownloadTask) value;
        ResultTarget sink = (ResultTarget) obj;
        sink.onTaskResult(task, index);
        break;
    }
  }
}
