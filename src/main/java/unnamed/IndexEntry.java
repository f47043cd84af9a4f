/*
 * Mutable holder pairing a row index, a track index and a timestamp.
 */
package unnamed;

public final class IndexEntry {

  public int rowIndex;
  public int trackIndex;
  public long timestampUs;

}
