/*
 * Wraps Context.startForegroundService; the started service must then call startForeground
 * promptly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** API 26+ service start. */
public final class ServiceLauncher {
    private ServiceLauncher() {}

    public static void startForegroundService(Context context, Intent intent) { context.startForegroundService(intent); }
}
