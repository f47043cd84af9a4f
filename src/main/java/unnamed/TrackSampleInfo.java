/*
 * Immutable record that pairs a MediaItem2 with a long offset and a long size, plus keyFrame,
 * dependent and padded flags. All are set once in the constructor.
 */
package unnamed;

public final class TrackSampleInfo {

  public final MediaItem2 source;

  public final long offset;

  public final long size;

  public final boolean keyFrame;

  public final boolean dependent;

  public final boolean padded;

  public TrackSampleInfo(MediaItem2 source, long offset, long size, boolean keyFrame,
      boolean dependent, boolean padded) {
    this.source = source;
    this.offset = offset;
    this.size = size;
    this.keyFrame = keyFrame;
    this.dependent = dependent;
    this.padded = padded;
  }

}
