package unnamed;

public final class PositionInfo {
  public static final PositionInfo UNSET = new PositionInfo(-9223372036854775807L, /* isFinal= */ false);

  public final long timeUs;

  public final boolean isFinal;

  /** Adapter position of a full-span item (shifted when items are inserted or removed). */
  public int position;

  public PositionInfo(long timeUs, boolean isFinal) {
    this.timeUs = timeUs;
    this.isFinal = isFinal;
  }
}
