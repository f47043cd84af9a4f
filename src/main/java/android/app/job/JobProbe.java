// App gate: gives the value that lets the caller's real call run.
package android.app.job;

public final class JobProbe {
    public static int getRank() {
        return -1;
    }
}
