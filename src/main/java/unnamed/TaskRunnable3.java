/*
 * Runnable whose kind chooses one of five jobs, with the four generic fields holding different
 * types for each constructor. Kinds 0 and 1 remove a client's subscription from a media browser
 * service: kind 0 for the media3 legacy MediaBrowserServiceCompat, kind 1 for the androidx.media
 * one. Kinds 2 and 3 fetch update details for a given string, store the check time and details in
 * SettingsStore, and post a result runnable to a Handler. The Activity constructor sets kind 4,
 * which downloads the package and posts either the file or the error. Posting to a Handler carries
 * each result to the thread that owns it.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.lantario.sunodl.ui.MainActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TaskRunnable3 implements Runnable {

    public final Object handler;
    public final Object data;
    public final Object target;
    public final Object name;
    public final int kind;

    /**
     * Slots: target is the Activity, name the update details, handler the Handler that receives
     * the outcome, and data the format spec.
     */
    public TaskRunnable3(Activity activity, ServiceSession request, Handler callbackHandler, FormatSpec spec) {
        this.kind = 4;
        this.target = activity;
        this.name = request;
        this.handler = callbackHandler;
        this.data = spec;
    }

    /**
     * Subscription removal (kinds 0 and 1): data is the service handler, target the client holder,
     * name the subscription id, and handler the callback token or null.
     */
    public TaskRunnable3(Object obj, Object obj2, String str, IBinder iBinder, int i) {
        this.kind = i;
        this.data = obj;
        this.target = obj2;
        this.name = str;
        this.handler = iBinder;
    }

    /**
     * Update check (kinds 2 and 3): name goes to fetchUpdateInfo and target is the store. Kind 2
     * expects a MainActivity in handler and a Handler in data; kind 3 expects a Handler in
     * handler.
     */
    public TaskRunnable3(String str, SettingsStore store, Object obj, Object obj2, int i) {
        this.kind = i;
        this.name = str;
        this.target = store;
        this.handler = obj;
        this.data = obj2;
    }

    @Override
    public final void run() {
        boolean isUpdateNeeded;
        switch (this.kind) {
            case 0:
                IBinder binder = ((ClientHolder) this.target).sessionToken.getBinder();
                MediaTrackHandler trackHandler = (MediaTrackHandler) this.data;
                // Connections are looked up by the binder of the client's session token, and an
                // unknown client only logs a warning.
                ConnectionRecord connHolder = (ConnectionRecord) LibraryFields.connections(trackHandler.target).getOrDefault(binder, null);
                String str = (String) this.name;
                if (connHolder == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + str);
                } else {
                    ((MediaBrowserServiceCompat) trackHandler.target).getClass();
                    HashMap hashMap = connHolder.subscriptions;
                    IBinder iBinder = (IBinder) this.handler;
                    boolean removed = false;
                    // A null token removes every callback under the id. Otherwise, only entries
                    // whose first element is that exact token, compared by reference, are removed.
                    if (iBinder == null) {
                        if (hashMap.remove(str) != null) {
                            removed = true;
                        }
                    } else {
                        List list = (List) hashMap.get(str);
                        if (list != null) {
                            Iterator it = list.iterator();
                            boolean found = false;
                            while (it.hasNext()) {
                                if (iBinder == ((ObjectPair) it.next()).first) {
                                    it.remove();
                                    found = true;
                                }
                            }
                            // An emptied list drops its id key. For example,
                            // [(t1,a),(t2,b),(t1,c)] with token t1 leaves [(t2,b)] and keeps the
                            // key, while [(t1,a)] alone removes the key.
                            if (list.size() == 0) {
                                hashMap.remove(str);
                            }
                            removed = found;
                        }
                    }
                    // The warning fires when the id was absent or when no entry matched the token.
                    if (!removed) {
                        Log.w("MBServiceCompat", "removeSubscription called for " + str + " which is not subscribed");
                    }
                }
                break;
            // Same removal as kind 0, against the androidx.media service and its
            // BrowserConnection.
            case 1:
                IBinder binder2 = ((ClientHolder) this.target).sessionToken.getBinder();
                MediaTrackHandler trackHandler2 = (MediaTrackHandler) this.data;
                BrowserConnection browserConnection = (BrowserConnection) LibraryFields.connections(trackHandler2.target).getOrDefault(binder2, null);
                String str2 = (String) this.name;
                if (browserConnection == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + str2);
                } else {
                    ((androidx.media.MediaBrowserServiceCompat) trackHandler2.target).getClass();
                    HashMap hashMap2 = browserConnection.subscriptions;
                    IBinder iBinder2 = (IBinder) this.handler;
                    boolean removed2 = false;
                    if (iBinder2 == null) {
                        if (hashMap2.remove(str2) != null) {
                            removed2 = true;
                        }
                    } else {
                        List list2 = (List) hashMap2.get(str2);
                        if (list2 != null) {
                            Iterator it2 = list2.iterator();
                            boolean found2 = false;
                            while (it2.hasNext()) {
                                if (iBinder2 == ((ObjectPair) it2.next()).first) {
                                    it2.remove();
                                    found2 = true;
                                }
                            }
                            if (list2.size() == 0) {
                                hashMap2.remove(str2);
                            }
                            removed2 = found2;
                        }
                    }
                    if (!removed2) {
                        Log.w("MBServiceCompat", "removeSubscription called for " + str2 + " which is not subscribed");
                    }
                }
                break;
            case 2:
                SettingsStore settingsStore = (SettingsStore) this.target;
                try {
                    ServiceSession updateInfo = ApkUpdater.fetchUpdateInfo((String) this.name);
                    // The check time is stored only after fetchUpdateInfo returns, so a failed
                    // fetch leaves the previous timestamp in place.
                    settingsStore.prefs.edit().putLong(SettingsStore.keyPort, System.currentTimeMillis()).apply();
                    settingsStore.saveThreeValues(updateInfo.downloadUrl, updateInfo.sha256, updateInfo.versionName);
                    // An update is flagged when the fetched version is newer or marked mandatory.
                    // Any exception in this block is swallowed, so a failed check posts nothing.
                    isUpdateNeeded = MediaUtils.isNewerVersion((MainActivity) this.handler, updateInfo) || updateInfo.mandatory;
                    ((Handler) this.data).post(new ResultRunnable(1, this, updateInfo, isUpdateNeeded));
                } catch (Exception unused) {
                }
                break;
            case 3:
                Handler handler3 = (Handler) this.handler;
                SettingsStore settingsStore2 = (SettingsStore) this.target;
                try {
                    ServiceSession updateInfo2 = ApkUpdater.fetchUpdateInfo((String) this.name);
                    settingsStore2.prefs.edit().putLong(SettingsStore.keyPort, System.currentTimeMillis()).apply();
                    settingsStore2.saveThreeValues(updateInfo2.downloadUrl, updateInfo2.sha256, updateInfo2.versionName);
                    // Unlike kind 2, both outcomes are reported: code 10 carries the details and
                    // 11 the exception.
                    handler3.post(new ClockHolder(this, updateInfo2, 10));
                } catch (Exception e) {
                    handler3.post(new ClockHolder(this, e, 11));
                }
                break;
            default:
                Handler handler4 = (Handler) this.handler;
                try {
                    // Download progress goes through a DownloadListener built on this task; code
                    // 12 posts the file and 13 the exception.
                    File file = ApkUpdater.downloadApk((Activity) this.target, (ServiceSession) this.name, new DownloadListener(this));
                    handler4.post(new ClockHolder(this, file, 12));
                } catch (Exception e2) {
                    handler4.post(new ClockHolder(this, e2, 13));
                }
                break;
        }
    }
}
