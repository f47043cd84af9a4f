/*
 * Holds an optional SurfaceSyncGroup that finishSync marks ready once and clears, and posts an
 * ExceptionNotifier carrying this holder to a handler.
 */
package unnamed;

import android.os.Handler;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public final class SurfaceSyncHolder {

  public SurfaceSyncGroup syncGroup;

  public void finishSync() {
    if (syncGroup != null) {
      syncGroup.markSyncReady();
      // Clearing the field makes a repeated finishSync a no-op.
      syncGroup = null;
    }
  }

  public void postToHandler(Handler handler, SurfaceView surfaceView, Runnable callback) {
    handler.post(new ExceptionNotifier(this, surfaceView, callback, 5));
  }
}
