// Stand-in: the cache of typefaces fetched from a font provider, written from its callers.
package unnamed;

import android.graphics.Typeface;

import androidx.collection.LruCache;

public final class FontCache {
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);
}
