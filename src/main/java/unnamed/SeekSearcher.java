/*
 * Narrows a seek within a stream: resetSegment builds a SeekSegment for a target time from the
 * SeekMapWrapper's bounds, and searchForPosition then tightens that segment's lower and upper
 * positions from readings taken by the PositionSeeker until the gap fits within seekThreshold.
 * Each result comes from handleSeekAt, so 0 means the input is already where it should be and 1
 * means the caller must seek to the position written into the PositionHolder. resetSegment must
 * run before searchForPosition, which clears currentSegment whenever the search finishes.
 */
package unnamed;

public final class SeekSearcher {

    public SeekSegment currentSegment;
    public final int seekThreshold;
    public final PositionSeeker extractor;
    public final SeekMapWrapper seekMap;

    public SeekSearcher(DataSource2 dataSource2, PositionSeeker positionSeeker, long minPos, long maxPos, long timeUs, long floorPosition,
                        long floorTimeUs, int seekThreshold) {
        extractor = positionSeeker;
        this.seekThreshold = seekThreshold;
        seekMap = new SeekMapWrapper(
                dataSource2,
                minPos,
                maxPos,
                timeUs,
                floorPosition,
                floorTimeUs
        );
    }

    /**
     * Joins four bytes, most significant first; bytes 00 00 01 02 give 258. The caller must keep
     * offset + 3 inside the array.
     */
    public static int readBigEndianInt(byte[] input, int offset) {
        int b0 = input[offset] & 0xFF;
        int b1 = input[offset + 1] & 0xFF;
        int b2 = input[offset + 2] & 0xFF;
        int b3 = input[offset + 3] & 0xFF;
        return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
    }

    // Returns 0 when the input is already at the position, otherwise 1 with the seek target set.
    public static int handleSeekAt(ExtractorInput2 input, long position, PositionHolder seekPosition) {
        long inputPosition = input.position;
        if (position == inputPosition) {
            return 0;
        }
        seekPosition.position = position;
        return 1;
    }

    public final void resetSegment(long timeUs) {
        SeekSegment seekSegment;
        // A segment for the same target time is kept, so repeated calls do not discard a search
        // that has already narrowed.
        if (currentSegment != null
                && currentSegment.timeUs == timeUs) {
            return;
        }
        SeekMapWrapper wrapper = seekMap;
        // Only the starting estimate depends on the target time; the other bounds are copied from
        // the wrapper's fields.
        long position = wrapper.seekMap.toSampleIndex(timeUs);
        long endPos = wrapper.endPos;
        long startTime = wrapper.startTime;
        long totalSize = wrapper.totalSize;
        long seekPosition = wrapper.endTime;
        seekSegment = new SeekSegment(timeUs, position, totalSize, seekPosition, endPos, startTime);
        this.currentSegment = seekSegment;
    }

    public final int searchForPosition(ExtractorInput2 input, PositionHolder seekPosition) {
        SeekSegment segment = this.currentSegment;
        MediaFileUtils.checkNotNull(segment);
        while (true) {
            long lowerPos = segment.lowerPos;
            long upperPos = segment.upperPos;
            long nextPosition = segment.nextPosition;
            // With lower 1000, upper 1500 and a threshold of 512, the gap of 500 ends the search
            // here, and the input is sent to the lower bound.
            if (upperPos - lowerPos <= seekThreshold) {
                currentSegment = null;
                extractor.reset();
                return handleSeekAt(input, lowerPos, seekPosition);
            }
            long skipBytes = nextPosition - input.position;
            // Only skip forward within 256 KiB; otherwise request a real seek.
            if (skipBytes >= 0 && skipBytes <= 262144L) {
                // The peek offset is cleared after skipping so the seeker's reads begin at the
                // input's new position.
                input.skipFully((int) skipBytes);
                input.peekBufferPosition = 0;
                ReadResult result = extractor.seekTo(input, segment.position);

                // Result -2 raises the lower bound and -1 lowers the upper bound, each recomputing
                // nextPosition before the loop tries again; -3 ends the search at the planned
                // nextPosition, and 0 ends it at the position the seeker reported.
                switch (result.type) {
                    case -2:
                        segment.lowerTime = result.value;
                        segment.lowerPos = result.position;
                        segment.nextPosition = SeekSegment.computeNext(
                                segment.position, segment.lowerTime, segment.upperTime,
                                segment.lowerPos, segment.upperPos, segment.totalSize
                        );
                        break;
                    case -1:
                        segment.upperTime = result.value;
                        segment.upperPos = result.position;
                        segment.nextPosition = SeekSegment.computeNext(
                                segment.position, segment.lowerTime, segment.upperTime,
                                segment.lowerPos, segment.upperPos, segment.totalSize
                        );
                        break;
                    case -3:
                        currentSegment = null;
                        extractor.reset();
                        return handleSeekAt(input, nextPosition, seekPosition);
                    case 0:
                        long remaining = result.position - input.position;
                        // A short forward gap is consumed in place so handleSeekAt can return 0
                        // without a seek; otherwise it returns 1 with the target set.
                        if (remaining >= 0 && remaining <= 262144L) {
                            input.skipFully((int) remaining);
                        }
                        currentSegment = null;
                        extractor.reset();
                        return handleSeekAt(input, result.position, seekPosition);
                    default:
                        throw new IllegalStateException("Invalid case");
                }

            } else {
                // The segment is kept here, so after the caller seeks to nextPosition the next
                // call resumes the narrowing from where it stopped.
                return handleSeekAt(input, nextPosition, seekPosition);
            }
        }
    }
}
