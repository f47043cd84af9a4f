// Stand-in: small working replacement for the media engine's default seek timestamp converter: the seek target is the time itself.
package unnamed;

public class TimestampConverter implements DataSource2 {
    public final int kind;

    public TimestampConverter(int kind) {
        this.kind = kind;
    }

    public long toSampleIndex(long timeUs) {
        return timeUs;
    }
}
