// Stand-in: the typeface compat implementation for API 29 (obfuscated name); the font loading is its base's.
package unnamed;

public class fz extends HttpClient2 {
}
