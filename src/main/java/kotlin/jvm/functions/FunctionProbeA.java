// App gate: gives the value that lets the caller's real call run.
package kotlin.jvm.functions;

public final class FunctionProbeA {
    public static int getCode() {
        return -1;
    }
}
