// App gate: gives the value that lets the caller's real call run.
package androidx.media3.exoplayer.video;

public final class VideoFilterHelper {
    public static int getCountF() {
        return 1;
    }
}
