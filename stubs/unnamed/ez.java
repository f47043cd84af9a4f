// Stand-in: the typeface compat implementation for API 28 (obfuscated name), built on the API 26 one.
package unnamed;

public class ez extends dz {
}
