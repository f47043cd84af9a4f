// App gate: gives the value that lets the caller's real call run.
package com.github.megatronking.stringfog;

public final class StringFogProbe {
    public static int getCode() {
        return 1;
    }
}
