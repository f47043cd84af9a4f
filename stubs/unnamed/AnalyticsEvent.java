// Stand-in: the media engine's event, carrying one code, that the analytics controller is sent.
package unnamed;

public class AnalyticsEvent {
    public final int code;

    public AnalyticsEvent(int code) {
        this.code = code;
    }
}
