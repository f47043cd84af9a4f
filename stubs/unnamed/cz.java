// Stand-in: the typeface compat implementation for API 24 (obfuscated name), a plain stand-in: it gathers no private font methods, so I00 stays null and callers fall back.
package unnamed;

import java.lang.reflect.Method;

public class cz extends HttpClient2 {
    public static final Method I00 = null;
}
