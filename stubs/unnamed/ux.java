// Stand-in: small working replacement for the media engine's track group (obfuscated name) as its callers use it: its track count.
package unnamed;

public class ux {
    public final int Il0;

    public ux(int count) {
        this.Il0 = count;
    }
}
