/*
 * Parses Opus header packets into a Format and reports per-packet durations. readHeaders builds
 * the format from the identification header once, then merges comment metadata from the first tags
 * header into it. Any other packet returns false, which signals that the headers are over.
 * tagsSeen stays set until reset(true), so repeated tags headers are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** Reads Opus identification and comment headers and packet durations. */
public final class OpusReader extends BaseReader {

  public static final byte[] OPUS_HEAD =
      new byte[] {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};

  public static final byte[] OPUS_TAGS =
      new byte[] {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

  public boolean tagsSeen;

  @Override
  public final boolean readHeaders(
          ParsableByteArray packet, long positionUs, TypedHolder setup) throws BitstreamException {
    if (startsWithMagic(packet, OPUS_HEAD)) {
      byte[] headerData = Arrays.copyOf(packet.data, packet.limit);
      // Byte 9 follows the eight-byte magic and a version byte and holds the channel count.
      int channelCount = headerData[9] & 0xFF;
      ArrayList initializationData = MediaUtils.buildOpusHeaders(headerData);
      // An existing format is kept, and the packet still counts as a header.
      if (setup.primary != null) {
        return true;
      }

      FormatBuilder formatBuilder = new FormatBuilder();
      formatBuilder.mimeType = MimeTypes.normalizeMimeType("audio/opus");
      formatBuilder.channelCount = channelCount;
      formatBuilder.sampleRate = 48000;
      formatBuilder.initializationData = initializationData;
      setup.primary = new Format(formatBuilder);
      return true;
    } else if (startsWithMagic(packet, OPUS_TAGS)) {
      // The tags header needs the format from the identification header, so it must arrive second.
      MediaFileUtils.checkNotNull((Format) setup.primary);
      if (tagsSeen) {
        return true;
      }
      tagsSeen = true;
      packet.skipBytes(OPUS_TAGS.length);
      Metadata seekTable = Dispatcher.buildSeekTable(
          ImmutableList.copyOfArray((String[]) Dispatcher.readVorbisComment(packet, false, false).values));
      if (seekTable == null) {
        return true;
      }
      FormatBuilder formatBuilder = ((Format) setup.primary).buildUpon();
      formatBuilder.metadata = seekTable.copyWithAppendedEntriesFrom(((Format) setup.primary).metadata);
      setup.primary = new Format(formatBuilder);
      return true;
    }

    MediaFileUtils.checkNotNull((Format) setup.primary);
    return false;
  }

  @Override
  public final void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      tagsSeen = false;
    }
  }

  @Override
  public final long getDurationUs(ParsableByteArray packet) {
    byte[] data = packet.data;
    long durationUs = MediaUtils.getOpusPacketDurationUs(data[0], data.length > 1 ? data[1] : (byte) 0);
    // Converts microseconds to timeScale units: with timeScale 48000, a 20000 µs packet gives 960.
    return timeScale * durationUs / 1000000L;
  }

  public static boolean startsWithMagic(ParsableByteArray packet, byte[] opusHead) {
    if (packet.bytesLeft() < opusHead.length) {
      return false;
    }
    byte[] data = new byte[opusHead.length];
    int origin = packet.position;
    packet.readBytes(data, 0, data.length);
    // Restoring the position makes the check a peek, so readHeaders can test both magics on the
    // same packet.
    packet.setPosition(origin);
    return Arrays.equals(data, opusHead);
  }

}
