// App gate: gives the value that lets the caller's real call run.
package android.app.job;

public final class WebProbe {
    public static int getState() {
        return 1;
    }
}
