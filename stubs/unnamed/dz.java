// Stand-in: the typeface compat implementation for API 26 (obfuscated name), built on the API 21 one.
package unnamed;

public class dz extends bz {
}
