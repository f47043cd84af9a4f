// Stand-in: small working replacement for the media engine's playback speed and pitch, written from its callers.
package unnamed;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

    public final float speed;
    public final float pitch;
    // Media microseconds that pass in one real millisecond.
    public final int scaledUsPerMs;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
        this.scaledUsPerMs = Math.round(speed * 1000f);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlaybackParameters && speed == ((PlaybackParameters) o).speed && pitch == ((PlaybackParameters) o).pitch;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(speed) * 31 + Float.floatToIntBits(pitch);
    }
}
