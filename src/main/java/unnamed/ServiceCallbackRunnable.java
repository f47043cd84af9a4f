/*
 * Carries one deferred action, chosen by kind, to be run later through run(). Kinds 0 and 1
 * register a media browser client: they replace any record stored for the client's binder, store a
 * connection record and watch the binder for death. Kind 0 also asks the service for a root and
 * tells the client whether it connected. Kind 2 shows the outcome of a download batch on a
 * DownloadPanel, then hands the result's tags to a background DismissAction. The fields are shared
 * by all kinds, so their meaning depends on the constructor used.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.lantario.sunodl.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Either registers a media browser client connection with the service held by a
 * {@link MediaTrackHandler}, or shows the result of a finished download batch.
 */
public final class ServiceCallbackRunnable implements Runnable {
    /**
     * 0 and 1 come from the two MediaTrackHandler constructors. 2 comes from the DownloadWorker
     * constructor.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * For kind 2, uid holds the count of succeeded downloads, pid the total, packageName the saved
     * name and payload the error message.
     */
    public final int uid;
    public final String packageName;
    public final int pid;
    public final Bundle rootHints;

    /**
     * Kind 2 reuses the client fields for download results; rootHints is unused.
     */
    public ServiceCallbackRunnable(DownloadWorker worker, int succeeded, int total, String savedName, String errorMessage) {
        kind = 2;
        owner = worker;
        uid = succeeded;
        pid = total;
        packageName = savedName;
        payload = errorMessage;
        rootHints = null;
    }

    /**
     * The two handler constructors differ only in the order of uid and packageName. That order
     * alone chooses kind 0 or kind 1.
     */
    public ServiceCallbackRunnable(MediaTrackHandler handler, ClientHolder clientConnection, String packageName, int uid, int pid, Bundle rootHints) {
        kind = 0;
        owner = handler;
        payload = clientConnection;
        this.packageName = packageName;
        this.uid = uid;
        this.pid = pid;
        this.rootHints = rootHints;
    }

    public ServiceCallbackRunnable(MediaTrackHandler handler, ClientHolder clientConnection, int uid, String packageName, int pid, Bundle rootHints) {
        kind = 1;
        owner = handler;
        payload = clientConnection;
        this.uid = uid;
        this.packageName = packageName;
        this.pid = pid;
        this.rootHints = rootHints;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ClientHolder clientHolder = (ClientHolder) payload;
                Messenger messenger = clientHolder.messenger;
                IBinder binder = messenger.getBinder();
                MediaTrackHandler handler = (MediaTrackHandler) owner;
                // Any earlier record for the same client binder is dropped before a new one is
                // built.
                LibraryFields.connections(handler.target).remove(binder);
                String str = packageName;
                int callerUid = uid;
                int callerPid = pid;
                ConnHolder connectionRecord = new ConnHolder((MediaBrowserServiceCompat) handler.target, str, callerPid, callerUid, clientHolder);
                MediaBrowserServiceCompat browserService = (MediaBrowserServiceCompat) handler.target;
                // A null root means the service refuses the client. The record is then never
                // stored.
                MediaBrowserServiceCompat.BrowserRoot mediaBrows = browserService.onGetRoot(str, callerUid, rootHints);
                if (mediaBrows == null) {
                    try {
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.arg1 = 2;
                        // Sends the connect-failed reply that the log text below names.
                        clientHolder.messenger.send(msg);
                    } catch (RemoteException e2) {
                        Log.w("MBServiceCompat", "Calling onConnectFailed() failed. Ignoring. pkg=".concat(str));
                    }
                } else {
                    try {
                        // The record is stored before linkToDeath, so a dead client can be looked
                        // up by its binder.
                        LibraryFields.connections(browserService).put(binder, connectionRecord);
                        binder.linkToDeath(connectionRecord, 0);
                        // A success reply carrying root id, session token and root extras is only
                        // sent once the service has a session token.
                        if (browserService.getSessionToken() != null) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.arg1 = 2;
                            Bundle data = new Bundle();
                            data.putString("data_media_item_id", mediaBrows.getRootId());
                            data.putParcelable("data_media_session_token", browserService.getSessionToken());
                            data.putBundle("data_root_hints", mediaBrows.getExtras());
                            msg.setData(data);
                            clientHolder.messenger.send(msg);
                        }
                    } catch (RemoteException e3) {
                        Log.w("MBServiceCompat", "Calling onConnect() failed. Dropping client. pkg=".concat(str));
                        // If linking or sending fails, the record just stored is removed, so the
                        // client is not kept.
                        LibraryFields.connections(browserService).remove(binder);
                    }
                }
                break;
            }

            case 1: {
                ClientHolder clientHolder = (ClientHolder) payload;
                IBinder binder = clientHolder.messenger.getBinder();
                MediaTrackHandler handler = (MediaTrackHandler) owner;
                LibraryFields.connections(handler.target).remove(binder);
                ConnHolder connectionRecord = null;
                MediaBrowserServiceCompat browserService = (MediaBrowserServiceCompat) handler.target;
                // The first pending record whose uid matches is consumed and removed, whatever its
                // package or pid.
                Iterator it = LibraryFields.pendingConnections(browserService).iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    ConnHolder candidate = (ConnHolder) it.next();
                    if (candidate.uid != uid) {
                        continue;
                    }
                    // When the caller gave no package name or no positive pid, the package and pid
                    // are taken from the pending record. Otherwise connectionRecord stays null,
                    // and a record is built from the caller's values below.
                    if (TextUtils.isEmpty(packageName) || pid <= 0) {
                        int connPid = candidate.pid;
                        int connUid = candidate.uid;
                        MediaBrowserServiceCompat host = (MediaBrowserServiceCompat) handler.target;
                        String connPkg = candidate.packageName;
                        connectionRecord = new ConnHolder(host, connPkg, connPid, connUid, clientHolder);
                    }
                    it.remove();
                    break;
                }

                if (connectionRecord == null) {
                    int callerPid = pid;
                    int callerUid = uid;
                    MediaBrowserServiceCompat host = (MediaBrowserServiceCompat) handler.target;
                    String callerPkg = packageName;
                    connectionRecord = new ConnHolder(host, callerPkg, callerPid, callerUid, clientHolder);
                }
                // The record is stored even if linkToDeath then fails because the binder is
                // already dead.
                LibraryFields.connections(browserService).put(binder, connectionRecord);
                try {
                    binder.linkToDeath(connectionRecord, 0);
                } catch (RemoteException e) {
                    Log.w("MBServiceCompat", "IBinder is already dead.");
                }
                break;
            }

            default: {
                DownloadWorker worker = (DownloadWorker) owner;
                // A detached panel is left untouched.
                if (worker.task.isDetached()) {
                    break;
                }
                DownloadPanel panel = worker.task;
                panel.setBusy(false, false);
                panel.secondaryProgressBar.setVisibility(8);
                int reported = pid;
                String str = packageName;
                int success = uid;
                // The decoded status text is used only when every download succeeded.
                panel.setStatusText(success == reported ? StringDecoder.decode("", "") : "");
                String doneMsg = panel.activity.getString(R.string.log_done_n, success, reported);
                panel.appendLog(doneMsg);
                panel.statusLabel.setVisibility(0);
                // Exactly one download that succeeded shows the saved name in the ok colour. For
                // example, 3 of 5 takes the next branch and uses the warn colour.
                if (success == reported && reported == 1) {
                    TextView label = panel.statusLabel;
                    int color = ThemeStyler.resolveColor(panel.activity, R.color.ok);
                    label.setTextColor(color);
                    label.setText(panel.activity.getString(R.string.dl_saved, str));
                } else if (success > 0) {
                    TextView label = panel.statusLabel;
                    int color = (success == reported) ? ThemeStyler.resolveColor(panel.activity, R.color.ok) : ThemeStyler.resolveColor(panel.activity, R.color.warn);
                    label.setTextColor(color);
                    label.setText(panel.activity.getString(R.string.dl_all_done, success, reported));
                } else {
                    panel.statusLabel.setTextColor(ThemeStyler.resolveColor(panel.activity, R.color.err));
                    panel.statusLabel.setText(panel.activity.getString(R.string.dl_failed, (String) payload));
                }
                if (success <= 0) {
                    break;
                }
                DownloadPanel.renderResult(panel);
                if (panel.result == null) {
                    break;
                }
                ArrayList items = panel.result.tags;
                // The background thread gets a copy of the tags, so later changes to
                // panel.result.tags do not reach it.
                ArrayList copy = new ArrayList<>(items);
                DismissAction cleanup = new DismissAction(panel, copy, 8);
                new Thread(cleanup).start();
                break;
            }
        }
    }
}
