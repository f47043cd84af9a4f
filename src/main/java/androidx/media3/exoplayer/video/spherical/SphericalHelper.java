// App gate: gives the value that lets the caller's real call run.
package androidx.media3.exoplayer.video.spherical;

public final class SphericalHelper {
    public static int getCountA() {
        return 1;
    }
}
