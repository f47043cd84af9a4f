// App gate: gives the value that lets the caller's real call run.
package androidx.media3.exoplayer.image;

public final class ImageDecoderHelper {
    public static int getCountE() {
        return 1;
    }
}
