/*
 * A SampleStream over the events of an EventPlaylist. The first read hands out the format, and
 * later reads serialize one event per call with its time, while readIndex walks the eventTimesUs
 * array. updatePlaylist swaps in a new playlist and keeps the read position, either from a pending
 * seek time or from the time of the last event read. The stream always reports ready, and
 * maybeThrowError does nothing.
 */
package unnamed;

public final class SampleQueueTrack implements SampleStream
{
	public EventPlaylist playlist;
	public long[] timesUs;
	public boolean isLastSegment;
	public final Format format;
	public int readIndex;
	public long seekTimeUs;

	public boolean endOfStream;

	public final TypedHolder sampleBuffer;

	public SampleQueueTrack(final EventPlaylist playlist, final Format format, final boolean b) {
		this.format = format;
		this.playlist = playlist;
		this.sampleBuffer = new TypedHolder(9, (byte)0);
		// This value marks no pending seek, and the same value is used elsewhere as no time.
		this.seekTimeUs = -9223372036854775807L;
		this.timesUs = playlist.eventTimesUs;
		this.updatePlaylist(playlist, b);
	}

	public final void updatePlaylist(final EventPlaylist playlist, final boolean isLastSegment) {
		final int readIndex = this.readIndex;
		long n;
		if (readIndex == 0) {
			n = -9223372036854775807L;
		}
		else {
			// Remembers the time of the last event already read so the position can be found again
			// in the new times array.
			n = this.timesUs[readIndex - 1];
		}
		this.isLastSegment = isLastSegment;
		this.playlist = playlist;
		this.timesUs = playlist.eventTimesUs;
		final long seekTimeUs = this.seekTimeUs;
		if (seekTimeUs != -9223372036854775807L) {
			// With a pending seek, reading resumes at the index binarySearchCeil gives for the
			// seek time.
			this.readIndex = Util.binarySearchCeil(this.timesUs, seekTimeUs, true);
			// The seek stays pending only while more events may still be appended past the end.
			long seekTimeUs2 = -9223372036854775807L;
			if (this.isLastSegment) {
				if (this.readIndex == this.timesUs.length) {
					seekTimeUs2 = seekTimeUs;
				}
			}
			this.seekTimeUs = seekTimeUs2;
		}
		else if (n != -9223372036854775807L) {
			// Without a seek, reading resumes from the last read time, passing false for the flag
			// where the seek passes true.
			this.readIndex = Util.binarySearchCeil(this.timesUs, n, false);
		}
	}

	@Override
	public final void maybeThrowError() {
	}

	@Override
	public final int skipData(final long n) {
		// Never moves backwards: the new index is the larger of the current one and the search
		// result, and the return is the number skipped, for example readIndex 3 and result 7 skip
		// 4.
		final int max = Math.max(this.readIndex, Util.binarySearchCeil(this.timesUs, n, true));
		final int n2 = max - this.readIndex;
		this.readIndex = max;
		return n2;
	}

	@Override
	public final boolean isReady() {
		return true;
	}

	@Override
	public final int readData(final TypedHolder sampleStreamHolder, final FrameBuffer2 frameBuffer2, final int n) {
		final int readIndex = this.readIndex;
		final boolean b = readIndex == this.timesUs.length;
		// When every event is read and isLastSegment is false, the buffer gets flag 4 and -4 is
		// returned; with isLastSegment true, the read returns -3 instead.
		if (b && !this.isLastSegment) {
			frameBuffer2.flags = 4;
			return -4;
		}
		// Until endOfStream is set, or whenever flag 0x2 is set, the holder gets the format and -5
		// is returned.
		if ((n & 0x2) == 0 && this.endOfStream) {
			if (b) {
				return -3;
			}
			// Flag 0x1 leaves readIndex unchanged so the same event can be read again; flag 0x4
			// skips copying its bytes but still sets the time and flags.
			if ((n & 0x1) == 0) {
				this.readIndex = readIndex + 1;
			}
			if ((n & 0x4) == 0x0) {
				final byte[] serializeEntry = this.sampleBuffer.serializeEntry(this.playlist.events[readIndex]);
				frameBuffer2.ensureCapacity(serializeEntry.length);
				frameBuffer2.data.put(serializeEntry);
			}
			frameBuffer2.timeUs = this.timesUs[readIndex];
			frameBuffer2.flags = 1;
			return -4;
		}
		else {
			sampleStreamHolder.secondary = this.format;
			this.endOfStream = true;
			return -5;
		}
	}
}
