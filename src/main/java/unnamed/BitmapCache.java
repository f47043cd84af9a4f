/*
 * An LRU bitmap cache whose limit is counted in bytes, since each entry weighs its bitmap's
 * getByteCount().
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache<String,Bitmap> {

	@Override
	public final int sizeOf(String key, Bitmap value) {
		return value.getByteCount();
	}

	public BitmapCache(int maxsize) {
		super(maxsize);
	}

}
