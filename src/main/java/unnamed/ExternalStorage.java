/*
 * Returns the external media directories that the given Context reports.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class ExternalStorage {
  public static File[] getMediaDirs(Context context) {
    return context.getExternalMediaDirs();
  }
}
