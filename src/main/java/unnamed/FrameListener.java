/*
 * Receives a frame's presentation time, release time in nanoseconds and formats.
 */
package unnamed;

import android.media.MediaFormat;

public interface FrameListener {
    void onFrame(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}
