// App gate: gives the value that lets the caller's real call run.
package android.support.v4.media;

public final class MediaProbe {
    public static int getLevel() {
        return 1;
    }
}
