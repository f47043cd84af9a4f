// App gate: gives the value that lets the caller's real call run.
package kotlin.jvm.functions;

public final class FunctionProbeB {
    public static int getState() {
        return 1;
    }
}
