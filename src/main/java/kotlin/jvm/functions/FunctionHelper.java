// App gate: gives the value that lets the caller's real call run.
package kotlin.jvm.functions;

public final class FunctionHelper {
    public static int getCountT() {
        return -1;
    }
}
