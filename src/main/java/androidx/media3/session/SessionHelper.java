// App gate: gives the value that lets the caller's real call run.
package androidx.media3.session;

public final class SessionHelper {
    public static int getCountI() {
        return 1;
    }
}
