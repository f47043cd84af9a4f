// Stand-in: the typeface compat implementation for API 29; the font loading is its base's.
package unnamed;

public class TypefaceCompatApi29Impl extends HttpClient2 {
}
