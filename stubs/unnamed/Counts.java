// Stand-in: small working replacement for the media engine's pair of counts a listener adds up, written from its callers.
package unnamed;

public class Counts {
    public final int primary;
    public final int secondary;

    public Counts(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
