// App gate: gives the value that lets the caller's real call run.
package androidx.core.content;

public final class ContentProbe {
    public static int MASK = 0;
    public static int getRank() {
        return 1;
    }
}
