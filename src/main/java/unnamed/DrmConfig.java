/*
 * Mutable DRM settings. The no-argument constructor sets the DEFAULT request mode, enables
 * sendKeyRequests and sets an empty drmFactory list; the int constructor ignores its argument and
 * leaves the fields null or false.
 */
package unnamed;

import android.net.Uri;

import java.util.UUID;

public final class DrmConfig {

    public boolean forceDefaultLicense;
    public UUID schemeUuid;
    public Uri licenseUri;
    public boolean multiSession;
    public boolean sendKeyRequests;
    public byte[] keyData;
    public ImmutableList drmFactory;
    public DefaultHeaders requestMode;

    public DrmConfig() {
        this.requestMode = DefaultHeaders.DEFAULT;
        this.sendKeyRequests = true;
        FixedListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        this.drmFactory = RegularImmutableList.EMPTY;
    }

    public DrmConfig(int i) {}
}
