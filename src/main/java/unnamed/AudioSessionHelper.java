package unnamed;

import android.media.MediaPlayer;
import android.view.Surface;

/**
 * Video output of a player: the surface handed to it (from SurfaceCallbacks) and the surface size.
 */
public class AudioSessionHelper {
    public MediaPlayer player;
    /** Surface this helper created itself (from a TextureView) and must release. */
    public Surface surface;
    /** Whether a SurfaceHolder's surface is followed. */
    public boolean keepSurface;
    public Surface outputSurface;
    public int surfaceWidth, surfaceHeight;
    public Object currentValue;

    public void setSurface(Surface s) {
        if (s == null && surface != null && outputSurface == surface) {
            surface.release();
            surface = null;
        }
        outputSurface = s;
        update();
    }

    public void updateSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    /** Hands the current surface to the player. */
    public void update() {
        if (player != null) player.setSurface(outputSurface);
    }
}
