/*
 * Callback interface through which a finished Bitmap is handed to its receiver.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
