// Stand-in: small working replacement for the media engine's time range (start and end in microseconds).
package unnamed;

public class TimeRange2 {
    public final long startUs;
    public final long endUs;

    public TimeRange2(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
