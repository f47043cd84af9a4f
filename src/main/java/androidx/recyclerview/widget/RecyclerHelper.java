// App gate: gives the value that lets the caller's real call run.
package androidx.recyclerview.widget;

public final class RecyclerHelper {
    public static int getCountQ() {
        return 1;
    }
}
