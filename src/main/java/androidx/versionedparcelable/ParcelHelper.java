// App gate: gives the value that lets the caller's real call run.
package androidx.versionedparcelable;

public final class ParcelHelper {
    public static int getCountL() {
        return -1;
    }
}
