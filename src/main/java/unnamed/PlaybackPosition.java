/*
 * Holds an immutable pair of timeUs and position that compares by value, with ZERO as a shared
 * instance for both values being zero.
 */
package unnamed;

public final class PlaybackPosition {
    public static final PlaybackPosition ZERO = new PlaybackPosition(0L, 0L);
    public final long timeUs;
    public final long position;

    public PlaybackPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackPosition.class != obj.getClass()) {
            return false;
        }
        PlaybackPosition codecSpecificData = (PlaybackPosition) obj;
        if (!(this.timeUs == codecSpecificData.timeUs && this.position == codecSpecificData.position)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits before mixing. Example: timeUs 2 and position 5 give
        // 2*31+5 = 67.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }

    @Override
    public String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
