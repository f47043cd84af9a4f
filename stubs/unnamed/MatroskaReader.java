// Stand-in: the media engine's Matroska extractor state, written from its callers (the element handlers in MediaTrackHandler do the parsing).
package unnamed;

import android.util.SparseArray;
import androidx.media3.common.util.Util;

public class MatroskaReader {
    public ExtractorOutput extractorOutput;
    public final SparseArray tracks = new SparseArray();
    public final VarintReader varintReader = new VarintReader();
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray blockBuffer = new ParsableByteArray(4);
    public final ParsableByteArray vp9Buffer = new ParsableByteArray();
    public TrackInfo3 currentTrack;
    public long segmentOffset = -1L;
    public long segmentSize = -1L;
    public long timecodeScale = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public long cuesOffset = -1L;
    public boolean cuesAvailable;
    public boolean seekMapWritten;
    public boolean seekPending;
    public long seekPosition = -1L;
    public int seekId = -1;
    public PooledHolder cueClusterPositions;
    public PooledHolder cueTrackPositions;
    public long clusterTimeUs = -9223372036854775807L;
    public int trackType;
    public boolean blockGroupOpen;
    public boolean blockSeen;
    public long blockDuration;
    public long blockDurationUs = -9223372036854775807L;
    public long blockTimeUs;
    public int blockTrackNumber;
    public int blockHeaderSize;
    public int parseState;
    public int frameCount;
    public int[] frameSizes = new int[1];
    public int sampleIndex;
    public int sampleFlags;

    public long scaleTimestamp(long unscaledTimecode) {
        if (timecodeScale == -9223372036854775807L) throw new IllegalStateException("Can't scale timecode prior to timecodeScale being set.");
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    // Makes sure the scratch holds at least the given number of bytes.
    public void readScratch(ExtractorInput2 input, int requiredLength) {
        if (scratch.limit >= requiredLength) return;
        if (scratch.data.length < requiredLength) {
            byte[] data = java.util.Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, requiredLength));
            scratch.reset(data, scratch.limit);
        }
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit, false);
        scratch.setLimit(requiredLength);
    }

    // Starts a master element: a new cluster or block group (ids as in the Matroska spec).
    public void beginElement(int id) {
        if (id == 160) blockSeen = false; // BlockGroup
        else if (id == 524531317) clusterTimeUs = -9223372036854775807L; // Cluster
    }

    // Starts a track entry.
    public void beginTrackElement(int id) {
        if (id == 174) currentTrack = new TrackInfo3(); // TrackEntry
    }

    // Reads one sample of the current block into the track's output; a stand-in that skips its bytes.
    public int readSample(ExtractorInput2 input, TrackInfo3 track, int size, boolean isBlockGroup) {
        input.skipFully(size);
        return size;
    }

    /** Hands a finished block's sample to the track's output. */
    public void commitSample(TrackInfo3 track, long timeUs, int flags, int size, int offset) {
        if (track.encryption != null) {
            track.encryption.sampleMetadata(timeUs, flags, size, offset, null);
        }
    }
}
