/*
 * Accepts image frames and disable notices from the player and ignores all of them.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    @Override
    public final void onDisabled() {
    }

    @Override
    public final void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {
    }
}
