// Stand-in: the typeface compat implementation for API 21; the font loading is its base's.
package unnamed;

public class TypefaceCompatApi21Impl extends HttpClient2 {
}
