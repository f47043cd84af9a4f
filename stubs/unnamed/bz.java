// Stand-in: the typeface compat implementation for API 21 (obfuscated name); the font loading is its base's.
package unnamed;

public class bz extends HttpClient2 {
}
