// App gate: gives the value that lets the caller's real call run.
package androidx.media3.exoplayer.image;

public final class ImageFrameHelper {
    public static int getCountN() {
        return -1;
    }
}
