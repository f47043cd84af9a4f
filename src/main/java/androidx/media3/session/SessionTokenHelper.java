// App gate: gives the value that lets the caller's real call run.
package androidx.media3.session;

public final class SessionTokenHelper {
    public static int getCountK() {
        return -1;
    }
}
