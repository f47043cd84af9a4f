/*
 * Bridges the platform MediaBrowserService to a compat service held in a FontProviderRequest. Kind
 * 0 uses the media3 legacy compat class, and any other kind uses the androidx.media one; the two
 * branches otherwise match. onGetRoot copies the client hints and, for a versioned client, creates
 * a Messenger and a reply bundle before asking the compat service for its root. onLoadChildren
 * wraps the framework Result and passes it on, while onLoadItem answers null at once.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;

// Forwards framework browser calls to one of two compat services; kind selects which.
public class MediaBrowserAdapter extends MediaBrowserService {
    /**
     * Set only by the constructors: 0 for the two-argument form, 1 for the form with a marker.
     */
    public int kind;
    public final Object compatHolder;
    /**
     * Both holder fields point to the same FontProviderRequest passed in.
     */
    public final Object serviceHolder;

    public MediaBrowserAdapter(FontProviderRequest holder, Context context) {
        this.kind = 0;
        this.compatHolder = holder;
        this.serviceHolder = holder;
        // Attaches the given Context as this instance's base context.
        attachBaseContext(context);
    }

    /**
     * The marker value is not read; it only picks this overload, which sets kind 1.
     */
    public MediaBrowserAdapter(FontProviderRequest holder, Context context, char marker) {
        this.kind = 1;
        this.compatHolder = holder;
        this.serviceHolder = holder;
        attachBaseContext(context);
    }

    @Override
    public final BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        switch (kind) {
            case 0: {
                Dispatcher.verifyBundle(rootHints);
                // The hints are copied, so the key removals below do not alter the caller's
                // bundle.
                Bundle bundle = rootHints == null ? null : new Bundle(rootHints);
                FontProviderRequest request = (FontProviderRequest) serviceHolder;
                androidx.media3.session.legacy.MediaBrowserServiceCompat cls = (androidx.media3.session.legacy.MediaBrowserServiceCompat) request.serviceCompat;
                int pid = -1;
                Bundle bundle2 = null;
                // A nonzero extra_client_version marks a versioned client. The protocol keys are
                // removed, so the compat onGetRoot receives only the client's own hints.
                if (bundle != null && bundle.getInt("extra_client_version", 0) != 0) {
                    bundle.remove("extra_client_version");
                    request.messenger = new Messenger(cls.IIO01);
                    bundle2 = new Bundle();
                    // The reply announces service version 2 and carries the Messenger's binder so
                    // the client can reach the service.
                    bundle2.putInt("extra_service_version", 2);
                    bundle2.putBinder("extra_messenger", ((Messenger)request.messenger).getBinder());
                    ((ArrayList<Bundle>)request.clientBundles).add(bundle2);
                    // The calling pid defaults to -1 when the client does not send one.
                    pid = bundle.getInt("extra_calling_pid", -1);
                    bundle.remove("extra_calling_pid");
                }
                ConnHolder connHolder = new ConnHolder((androidx.media3.session.legacy.MediaBrowserServiceCompat) request.serviceCompat, clientPackageName, pid, clientUid, null);
                cls.getClass();
                androidx.media3.session.legacy.MediaBrowserServiceCompat.BrowserRoot root = cls.onGetRoot(clientPackageName, clientUid, bundle);
                // A null root from the compat service rejects the connection, and null goes back
                // to the framework.
                if (root == null) {
                    return null;
                }
                // The connection is added to the compat service's I0I collection only when
                // request.messenger is set.
                if ((Messenger) request.messenger != null) {
                    cls.I0I.add(connHolder);
                }
                // Without a versioned client, the root's extras are returned as they are;
                // otherwise they are merged on top of the version and messenger entries, replacing
                // any equal keys.
                if (bundle2 == null) {
                    bundle2 = root.getExtras();
                } else if (root.getExtras() != null) {
                    bundle2.putAll(root.getExtras());
                }
                return new BrowserRoot(root.getRootId(), bundle2);
            }
            default: {
                DialogFactory.verifyBundle(rootHints);
                Bundle bundle = rootHints == null ? null : new Bundle(rootHints);
                FontProviderRequest request = (FontProviderRequest) serviceHolder;
                androidx.media.MediaBrowserServiceCompat cls = (androidx.media.MediaBrowserServiceCompat) request.serviceCompat;
                int pid = -1;
                Bundle bundle2 = null;
                if (bundle != null && bundle.getInt("extra_client_version", 0) != 0) {
                    bundle.remove("extra_client_version");
                    request.messenger = new Messenger(cls.IIO01);
                    bundle2 = new Bundle();
                    bundle2.putInt("extra_service_version", 2);
                    BinderBundles.putBinder(bundle2, "extra_messenger", ((Messenger)request.messenger).getBinder());
                    ((ArrayList<Bundle>)request.clientBundles).add(bundle2);
                    pid = bundle.getInt("extra_calling_pid", -1);
                    bundle.remove("extra_calling_pid");
                }
                BrowserConnection connHolder = new BrowserConnection((androidx.media.MediaBrowserServiceCompat) request.serviceCompat, clientPackageName, pid, clientUid, null);
                cls.getClass();
                androidx.media.MediaBrowserServiceCompat.BrowserRoot root = cls.onGetRoot(clientPackageName, clientUid, bundle);
                if (root == null) {
                    return null;
                }
                if ((Messenger) request.messenger != null) {
                    cls.I0I.add(connHolder);
                }
                if (bundle2 == null) {
                    bundle2 = root.getExtras();
                } else if (root.getExtras() != null) {
                    bundle2.putAll(root.getExtras());
                }
                return new BrowserRoot(root.getRootId(), bundle2);
            }
        }
    }

    @Override
    public final void onLoadChildren(String str, Result result) {
        switch (kind) {
            case 0: {
                FontProviderRequest r = (FontProviderRequest) this.serviceHolder;
                r.getClass();
                androidx.media3.session.legacy.MediaBrowserServiceCompat cls = (androidx.media3.session.legacy.MediaBrowserServiceCompat) r.serviceCompat;
                ConnHolder connectionRef = cls.l0O;
                // The second MediaItemResult argument matches kind, so the wrapper knows which
                // compat family the result belongs to.
                cls.onLoadChildren(str, new MediaItemResult(result, 0));
                return;
            }
            default: {
                FontProviderRequest r = (FontProviderRequest) this.serviceHolder;
                r.getClass();
                androidx.media.MediaBrowserServiceCompat cls = (androidx.media.MediaBrowserServiceCompat) r.serviceCompat;
                BrowserConnection connectionRef = cls.l0O;
                cls.onLoadChildren(str, new MediaItemResult(result, 1));
                return;
            }
        }
    }

    @Override
    public final void onLoadItem(String str, Result result) {
        switch (kind) {
            case 0: {
                MediaItemResult res = new MediaItemResult(result, 0);
                ConnHolder connectionRef = ((androidx.media3.session.legacy.MediaBrowserServiceCompat) ((FontProviderRequest) this.compatHolder).service).l0O;
                // The item request is answered right away with a null item, without calling the
                // compat service.
                res.sendResult(null);
                return;
            }
            default: {
                MediaItemResult res = new MediaItemResult(result, 1);
                BrowserConnection connectionRef = ((androidx.media.MediaBrowserServiceCompat) ((FontProviderRequest) this.compatHolder).service).l0O;
                res.sendResult(null);
                return;
            }
        }
    }
}
