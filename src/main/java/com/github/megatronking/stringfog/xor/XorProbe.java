// App gate: gives the value that lets the caller's real call run.
package com.github.megatronking.stringfog.xor;

public final class XorProbe {
    public static int getCount() {
        return 1;
    }
}
