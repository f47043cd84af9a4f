// Stand-in: small working replacement for the media engine's tick interval (a count of units between ticks).
package unnamed;

public class TickInterval {
    public final int value;

    public TickInterval(int value) {
        this.value = value;
    }
}
