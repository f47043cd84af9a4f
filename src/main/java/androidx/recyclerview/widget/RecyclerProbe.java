// App gate: gives the value that lets the caller's real call run.
package androidx.recyclerview.widget;

public final class RecyclerProbe {
    public static int getMode() {
        return 1;
    }
}
