// App gate: gives the value that lets the caller's real call run.
package android.support.v4.app;

public final class FragmentHelper {
    public static int getCountG() {
        return -1;
    }
}
