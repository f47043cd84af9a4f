// App gate: gives the value that lets the caller's real call run.
package androidx.media3.exoplayer.video;

public final class VideoHelper {
    public static int getCountP() {
        return 1;
    }
}
