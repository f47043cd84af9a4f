// App gate: gives the value that lets the caller's real call run.
package androidx.media3.exoplayer.image;

public final class ImageProbe {
    public static int getWeight() {
        return -1;
    }
}
