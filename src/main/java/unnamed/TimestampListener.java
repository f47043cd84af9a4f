package unnamed;

public interface TimestampListener extends BaseListener {
  /**
   * Called when the timestamp was received.
   *
   * @param timestamp The timestamp.
   */
  public void onTimestamp(final long timestamp);
}
