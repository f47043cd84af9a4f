/*
 * Immutable holder of an index, a long timestamp and a key-frame flag, all set once in the
 * constructor.
 */
package unnamed;

public final class SampleInfo {
  public final int index;
  public final long timestampUs;
  public final boolean keyFrame;

  public SampleInfo(int index, long timestampUs, boolean keyFrame) {
    this.timestampUs = timestampUs;
    this.keyFrame = keyFrame;
    this.index = index;
  }
}
