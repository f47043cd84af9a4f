// App gate: gives the value that lets the caller's real call run.
package androidx.media3.exoplayer.scheduler;

public final class CollectionHelper {
    public static int getCountD() {
        return 1;
    }
}
