/*
 * A media item that adds a group id and a list of cues to the fields kept by BaseMediaItem.
 */
package unnamed;

import java.util.List;

public final class TimedTrack extends BaseMediaItem {
  public final String groupId;
  public final ImmutableList cues;


  /**
   * Arguments map by position into the full constructor: no parent, empty group id, 0L for
   * trackType, -1 for startTime, Long.MIN_VALUE + 1 for inputSize, no format, no intro and an
   * empty cue list. textForAccessibility fills codecs, codecs fills predefinedColor, and startUs
   * and endUs fill timestampUs and consumedBytes.
   */
  public TimedTrack(String id, long startUs, long endUs, String textForAccessibility, String codecs) {
    this(
        id,
        /* parentTrack= */ null,
        /* groupId= */ "",
        0L,
        -1,
        -9223372036854775807L,
        /* textFormat= */ null,
        textForAccessibility,
        codecs,
        startUs,
        endUs,
        /* intro= */ false,
        /* cues= */ RegularImmutableList.EMPTY);
  }


  public TimedTrack(
      String id,
      TimedTrack parentTrack,
      String groupId,
      long trackType,
      int startTime,
      long inputSize,
      DrmInitData textFormat,
      String codecs,
      String predefinedColor,
      long timestampUs,
      long consumedBytes,
      boolean intro,
      List cues) {
    super(
        id,
        parentTrack,
        trackType,
        startTime,
        inputSize,
        textFormat,
        codecs,
        predefinedColor,
        timestampUs,
        consumedBytes,
        intro);
    // Only groupId and cues are kept in this class; every other argument goes to BaseMediaItem.
    this.groupId = groupId;
    this.cues = ImmutableList.copyOf(cues);
  }

}
