/*
 * Removes a client's entry from the media browser service's connection map and stops death
 * notifications for it. The entry is keyed by the binder of the client's messenger. The flag only
 * changes which binder the unlink is called on, since both branches remove the same key.
 */
package unnamed;

import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

public final class ConnectionCleanupTask implements Runnable {
    public final int flag;
    public final MediaTrackHandler service;
    public final ClientHolder connection;

    public ConnectionCleanupTask(MediaTrackHandler name, ClientHolder pid, int flag) {
        this.flag = flag;
        this.service = name;
        this.connection = pid;
    }

    @Override
    public final void run() {
        switch (this.flag) {
            case 0:
                IBinder token0 = connection.messenger.getBinder();
                // The map returns null when no entry exists for this binder, and then the unlink
                // below is skipped.
                BrowserConnection connection0 = (BrowserConnection) ((MediaBrowserServiceCompat) service.target).mConnections.remove(token0);
                if (connection0 != null) {
                    connection0.client.messenger.getBinder().unlinkToDeath(connection0, 0);
                }
                return;
            default:
                IBinder token = connection.messenger.getBinder();
                BrowserConnection connection2 = (BrowserConnection) ((MediaBrowserServiceCompat) service.target).mConnections.remove(token);
                if (connection2 != null) {
                    token.unlinkToDeath(connection2, 0);
                }
        }
    }
}
