// Stand-in: the media engine's period timeline constant; read by its caller only to touch the class.
package unnamed;

public final class PeriodTimeline {
    public static final int DEFAULT_INDEX = 0;

    private PeriodTimeline() {}
}
