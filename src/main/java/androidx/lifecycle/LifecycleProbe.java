// App gate: gives the value that lets the caller's real call run.
package androidx.lifecycle;

public final class LifecycleProbe {
    public static int getCount() {
        return 1;
    }
}
