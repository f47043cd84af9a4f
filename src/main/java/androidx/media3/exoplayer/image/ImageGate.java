// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.image;

public final class ImageGate {
    public static int state() {
        return -1;
    }
}
