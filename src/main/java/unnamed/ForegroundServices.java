package unnamed;

import android.content.Context;
import android.content.Intent;

/** API 26+ start of the player service. */
public final class ForegroundServices {
    private ForegroundServices() {}

    public static void start(Context context, Intent intent) { ServiceLauncher.startForegroundService(context, intent); }
}
