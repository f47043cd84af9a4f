// Stand-in: the cache of typefaces fetched from a font provider, written from its callers.
package unnamed;

public final class FontCache {
    public static final lc cache = new lc(0);
}
