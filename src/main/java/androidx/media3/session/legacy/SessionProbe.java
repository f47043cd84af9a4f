// App gate: gives the value that lets the caller's real call run.
package androidx.media3.session.legacy;

public final class SessionProbe {
    public static int getScore() {
        return 1;
    }
}
