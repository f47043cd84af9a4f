// Stand-in: the typeface compat implementation for API 28, built on the API 26 one.
package unnamed;

public class TypefaceCompatApi28Impl extends TypefaceCompatApi26Impl {
}
