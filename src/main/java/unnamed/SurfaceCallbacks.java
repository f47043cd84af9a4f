/*
 * Connects both the SurfaceHolder and TextureView surface callbacks to one AudioSessionHelper,
 * passing on the current Surface and size. The TextureView path wraps the texture in a new Surface
 * and also stores it in helper.surface. The SurfaceHolder path hands over the holder's surface
 * only when keepSurface is set. Both paths reset the size to 0 x 0 when the surface is destroyed.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final AudioSessionHelper helper;

    public SurfaceCallbacks(AudioSessionHelper audioSessionHelper) {
        this.helper = audioSessionHelper;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        AudioSessionHelper audioSessionHelper = this.helper;
        Surface surface = new Surface(surfaceTexture);
        audioSessionHelper.setSurface(surface);
        // The Surface made here is kept on the helper as well as passed to setSurface.
        audioSessionHelper.surface = surface;
        audioSessionHelper.updateSize(width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        AudioSessionHelper audioSessionHelper = this.helper;
        audioSessionHelper.setSurface(null);
        audioSessionHelper.updateSize(0, 0);
        // Returning true lets the TextureView release the SurfaceTexture itself after this call.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        this.helper.updateSize(width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        this.helper.updateSize(width, height);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        AudioSessionHelper audioSessionHelper = this.helper;
        // When keepSurface is false, only the size updates reach the helper on this path.
        if (audioSessionHelper.keepSurface) {
            audioSessionHelper.setSurface(surfaceHolder.getSurface());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        AudioSessionHelper audioSessionHelper = this.helper;
        if (audioSessionHelper.keepSurface) {
            audioSessionHelper.setSurface(null);
        }
        // The size is reset even when keepSurface is false.
        audioSessionHelper.updateSize(0, 0);
    }
}
