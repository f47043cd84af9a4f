/*
 * Loads the bitmap at filePath scaled to scaledSize, puts a loaded bitmap into
 * ImageLoader.memoryCache under key, and calls recordRequest with the path when the load returns
 * null or throws. Afterwards it removes key from ImageLoader.pendingKeys and posts a DismissAction
 * carrying the bitmap, null on failure, to ImageLoader.mainHandler.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Loads a bitmap, caches it under its key and posts the result.
 */
public final class ImageLoadTask implements Runnable {
    public final String filePath;
    public final int scaledSize;
    public final String key;
    public final BitmapCallback callback;

    public ImageLoadTask(
            final String filePath,
            final int scaledSize,
            final String key,
            final BitmapCallback callback) {
        this.filePath = filePath;
        this.scaledSize = scaledSize;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bmp = null;
        try {
            bmp = ImageLoader.loadBitmap(filePath, scaledSize);
            if (bmp != null) {
                ImageLoader.memoryCache.put(key, bmp);
            } else {
                ImageLoader.recordRequest(filePath);
            }
        } catch (final Throwable t) {
            ImageLoader.recordRequest(filePath);
        } finally {
            // In finally so a failed load still leaves pendingKeys, and this happens before the
            // result is posted.
            synchronized (ImageLoader.pendingKeys) {
                ImageLoader.pendingKeys.remove(key);
            }
        }
        final Bitmap finalBmp = bmp;
        ImageLoader.mainHandler.post(new DismissAction(this, finalBmp, 3));
    }
}
