// App gate: gives the value that lets the caller's real call run.
package android.support.v4.media;

public final class MediaMetadataHelper {
    public static int getCountB() {
        return 1;
    }
}
