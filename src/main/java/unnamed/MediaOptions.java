/*
 * Immutable playback options copied from an OptionsBuilder: a start and an end time in
 * milliseconds, plus loop, shuffle and mute flags, compared by value.
 */
package unnamed;

public class MediaOptions {
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final boolean loopEnabled;
    public final boolean shuffleEnabled;
    public final boolean muted;

    public MediaOptions(OptionsBuilder builder) {
        TimeUtil.toMillis(builder.startTimeMillis);
        TimeUtil.toMillis(builder.endTimeMillis);
        startTimeMillis = builder.startTimeMillis;
        endTimeMillis = builder.endTimeMillis;
        loopEnabled = builder.loopEnabled;
        shuffleEnabled = builder.shuffleEnabled;
        muted = builder.muted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaOptions)) {
            return false;
        }
        MediaOptions other = (MediaOptions) obj;
        return startTimeMillis == other.startTimeMillis && endTimeMillis == other.endTimeMillis && loopEnabled == other.loopEnabled && shuffleEnabled == other.shuffleEnabled && muted == other.muted;
    }

    @Override
    public final int hashCode() {
        long x = startTimeMillis;
        long v2 = endTimeMillis;
        // Each long is folded to an int by xoring its high and low halves, and booleans count as 1
        // or 0. The fields are then combined with multiplier 31. For example, start 1, end 0 and
        // only loop set gives 924482.
        return (((((((((int) ((x >>> 32) ^ x)) * 31) + (int) ((v2 >>> 32) ^ v2)) * 31) + (loopEnabled ? 1 : 0)) * 31) + (shuffleEnabled ? 1 : 0)) * 31) + (muted ? 1 : 0);
    }

    static {
        OptionsBuilder builder = new OptionsBuilder();
        new MediaOptions(builder);
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);

    }
}
