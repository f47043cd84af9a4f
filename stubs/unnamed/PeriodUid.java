// Stand-in: the media engine's uid of a timeline's only period.
package unnamed;

public final class PeriodUid {
    public static final Object PLACEHOLDER = new Object();

    private PeriodUid() {}
}
