package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** API 26+ notification channel calls. */
public final class IntentLauncher {
    private IntentLauncher() {}

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /** Nothing to set up before a channel is made on this platform. */
    public static void prepareChannel() {}

    /** A quiet channel (low importance: progress and player notifications). */
    public static NotificationChannel createChannel(String id, String name) {
        NotificationChannel ch = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        ch.setSound(null, null);
        return ch;
    }

    public static void applyLights(NotificationChannel ch) { ch.enableLights(false); }

    public static void applyVibration(NotificationChannel ch) { ch.enableVibration(false); }
}
