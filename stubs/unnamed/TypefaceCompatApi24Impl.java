// Stand-in: the typeface compat implementation for API 24, a plain stand-in: it gathers no private font methods, so addFontWeightStyle stays null and callers fall back.
package unnamed;

import java.lang.reflect.Method;

public class TypefaceCompatApi24Impl extends HttpClient2 {
    public static final Method addFontWeightStyle = null;
}
