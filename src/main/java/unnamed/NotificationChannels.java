/*
 * Supplies notification plumbing: a builder tied to a channel id on API 26 and above, a lookup of
 * the notification manager, and one-time registration of two channels whose ids are fixed when the
 * class loads. On API 26+, createChannels should run before builders use those ids.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.lantario.sunodl.R;

public abstract class NotificationChannels {

    public static final String downloadChannelId;
    public static final String playerChannelId;

    /**
     * Below API 26 the cid argument is ignored, since channels do not exist there.
     */
    public static Notification.Builder createNotificationBuilder(Context context, String cid) {
        if (Build.VERSION.SDK_INT >= 26)
            return IntentLauncher.createBuilder(context, cid);

        return new Notification.Builder(context);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
    }

    public static void createChannels(Context context) {
        // Channels are an API 26 feature, so older devices need no setup.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        NotificationManager manager = getNotificationManager(context);
        // With no manager there is nothing to register with, so the method quietly does nothing.
        if (manager == null) {
            return;
        }

        // Checking for an existing channel first means repeated calls add nothing new and leave
        // already registered channels untouched.
        if (manager.getNotificationChannel(downloadChannelId) == null) {
            IntentLauncher.prepareChannel();
            final NotificationChannel createChannel = IntentLauncher.createChannel(downloadChannelId, context.getString(R.string.ch_download));
            IntentLauncher.applyLights(createChannel);
            IntentLauncher.applyVibration(createChannel);
            manager.createNotificationChannel(createChannel);
        }
        if (manager.getNotificationChannel(playerChannelId) == null) {
            IntentLauncher.prepareChannel();
            final NotificationChannel createChannel2 = IntentLauncher.createChannel(playerChannelId, context.getString(R.string.ch_player));
            IntentLauncher.applyLights(createChannel2);
            IntentLauncher.applyVibration(createChannel2);
            manager.createNotificationChannel(createChannel2);
        }

    }

    static {
        // Both ids are assigned once here, so they stay constant for the life of the class.
        downloadChannelId = StringDecoder.decode("", "");
        playerChannelId = StringDecoder.decode("", "");
    }
}
