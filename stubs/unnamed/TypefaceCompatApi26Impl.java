// Stand-in: the typeface compat implementation for API 26, built on the API 21 one.
package unnamed;

public class TypefaceCompatApi26Impl extends TypefaceCompatApi21Impl {
}
