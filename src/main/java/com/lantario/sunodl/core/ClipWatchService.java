/*
 * Runs as a foreground service that listens for clipboard changes and, when a new http or https
 * link is copied, posts a notification whose tap sends the link to MainActivity as ACTION_SEND
 * text. The listener is registered in onCreate after the service enters the foreground and is
 * removed in onDestroy. lastText carries the last accepted link across callbacks so that the same
 * link is not announced twice in a row.
 */
package com.lantario.sunodl.core;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;

import unnamed.NotificationChannels;

/** Watches the clipboard; a copied web link gets a notification that opens it in MainActivity. */
public class ClipWatchService extends Service implements ClipboardManager.OnPrimaryClipChangedListener {
    public static final String label = "clip_watch";
    public ClipboardManager clipboard;
    public String lastText = "";

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationChannels.createChannels(this);
        // Notification id 1103 keeps the service in the foreground while it lives; link
        // notifications use a separate id.
        startForeground(1103, NotificationChannels.createNotificationBuilder(this, NotificationChannels.downloadChannelId)
                .setSmallIcon(R.drawable.ic_paste).setContentTitle(getString(R.string.paste)).setOngoing(true).build());
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service no listener is registered and the service only shows its
        // foreground notification.
        if (clipboard != null) clipboard.addPrimaryClipChangedListener(this);
    }

    @Override
    public void onPrimaryClipChanged() {
        // Any failure, for example the clipboard refusing access, is swallowed and that change is
        // ignored.
        try {
            ClipData clip = clipboard.getPrimaryClip();
            // Only the first clip item is read; coerceToText turns non-text items such as URIs
            // into text.
            if (clip == null || clip.getItemCount() == 0) return;
            CharSequence value = clip.getItemAt(0).coerceToText(this);
            String text = value == null ? "" : value.toString().trim();
            if (text.equals(lastText) || !(text.startsWith("http://") || text.startsWith("https://"))) return;
            lastText = text;
            Intent open = new Intent(this, MainActivity.class).setAction(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, text).setFlags(603979776);
            // Id 1104 is reused, so each new link replaces the previous link notification.
            NotificationChannels.getNotificationManager(this).notify(1104,
                    NotificationChannels.createNotificationBuilder(this, NotificationChannels.downloadChannelId)
                            .setSmallIcon(R.drawable.ic_download).setContentTitle(getString(R.string.dl_download))
                            .setContentText(text).setAutoCancel(true)
                            .setContentIntent(PendingIntent.getActivity(this, 2, open, 201326592)).build());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        if (clipboard != null) clipboard.removePrimaryClipChangedListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
