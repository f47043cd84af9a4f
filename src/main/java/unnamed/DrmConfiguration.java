/*
 * Snapshot of a DRM setup, copied field by field from a DrmConfig when constructed. Value equality
 * and hashing cover all eight fields. The key-set bytes are copied, so later writes to the source
 * array don't change this object.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.UUID;

public final class DrmConfiguration {
     static {
         Integer.toString(0, 36);
         Integer.toString(1, 36);
         Integer.toString(2, 36);
         Integer.toString(3, 36);
         Integer.toString(4, 36);
         Integer.toString(5, 36);
         Integer.toString(6, 36);
         Integer.toString(7, 36);
     }
     public final boolean forceDefaultLicense;
     public final boolean multiSession;
     public final boolean playClearContent;
     public final ImmutableList provider;
     public final DefaultHeaders licenseServer;
     public final Uri licenseUri;
     public final byte[] keySetId;
     public final java.util.UUID uuid;
  
    public DrmConfiguration(DrmConfig drm) {
         super();
         boolean forceDefaultLicense = drm.forceDefaultLicense;
         Uri licenseUri = drm.licenseUri;
         // checkState receives false exactly when forceDefaultLicense is true and licenseUri is
         // null; either condition alone passes.
         MediaFileUtils.checkState(!(forceDefaultLicense && licenseUri == null));

        UUID schemeUuid = drm.schemeUuid;
         // A null scheme UUID throws NullPointerException here, before any field is assigned.
         schemeUuid.getClass(); // verifies non-null
        this.uuid = schemeUuid;
        this.licenseUri = drm.licenseUri;
        // Field names differ from the source's: requestMode becomes licenseServer, sendKeyRequests
        // becomes playClearContent, drmFactory becomes provider.
        this.licenseServer = drm.requestMode;
        this.multiSession = drm.multiSession;
        this.forceDefaultLicense = drm.forceDefaultLicense;
        this.playClearContent = drm.sendKeyRequests;
        this.provider = drm.drmFactory;
        byte[] keyData = drm.keyData;
        // A null keyData stays null; otherwise a full-length copy is kept.
        if (keyData != null) {
             this.keySetId = Arrays.copyOf(keyData, keyData.length);
         } else {
             this.keySetId = null;
         }
    }
    
    @Override 
    public final boolean equals(Object another) {
         boolean equal;
         if (this == another) {
            return true;
        } else {
            if (another instanceof DrmConfiguration) {
                DrmConfiguration other = (DrmConfiguration) another;
                // licenseUri and licenseServer go through Util.areEqual, and key bytes are
                // compared by content, not by array reference.
                equal = uuid.equals(other.uuid) && Util.areEqual(licenseUri, other.licenseUri) && Util.areEqual(licenseServer, other.licenseServer) && multiSession == other.multiSession && forceDefaultLicense == other.forceDefaultLicense && playClearContent == other.playClearContent && provider.equals(other.provider) && Arrays.equals(keySetId, other.keySetId);
            } else {
                equal = false;
            }

            return equal;
        }
    }
    
    @Override 
    public final int hashCode() {
         Uri uri = this.licenseUri;

        // Folds the same eight fields that equals checks with a multiplier of 31, in a fixed
        // order; booleans add 1 or 0 and a null licenseUri adds 0.
        return (
                ((((((this.uuid.hashCode() * 31 + (uri != null ? uri.hashCode() : 0)) * 31 + this.licenseServer.hashCode()) * 31 + (this.multiSession ? 1 : 0)) * 31 + (this.forceDefaultLicense ? 1 : 0)) * 31 + (this.playClearContent ? 1 : 0)) * 31
                        + this.provider.hashCode()) * 31 + Arrays.hashCode(this.keySetId));
     }
}
