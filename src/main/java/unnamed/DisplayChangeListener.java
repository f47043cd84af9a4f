/*
 * Listens for display events but acts only when the default display changes. It then fetches that
 * display from displayManager and passes it, with callback, to
 * DisplayRefreshTracker.updateRefreshRate. Added and removed events are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
  public final DisplayRefreshTracker callback;
  public final DisplayManager displayManager;

  public DisplayChangeListener(DisplayRefreshTracker callback, DisplayManager displayManager) {
    this.callback = callback;
    this.displayManager = displayManager;
  }


    @Override
    public final void onDisplayAdded(int displayId) {}



  @Override
  public final void onDisplayChanged(int displayId) {
    // Changes to any other display id are ignored.
    if (displayId == Display.DEFAULT_DISPLAY) {
      Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
      DisplayRefreshTracker.updateRefreshRate(callback, display);
    }
  }

  @Override
  public final void onDisplayRemoved(int displayId) {}


}
