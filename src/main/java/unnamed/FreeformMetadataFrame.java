/*
 * Holds a free-form metadata entry made of a domain, a description and a payload string, and can
 * be sent through a Parcel. The Parcel constructor reads the three strings in the same order
 * writeToParcel writes them. Equality and hashing both cover all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreeformMetadataFrame extends UrlBase {
    public static final Parcelable.Creator<FreeformMetadataFrame> CREATOR = new ParcelCreator(14);
    public final String description;
    public final String domain;
    public final String payload;

    public FreeformMetadataFrame(Parcel parcel) {
        super("----");
        this.domain = parcel.readString();
        this.description = parcel.readString();
        this.payload = parcel.readString();
    }

    public FreeformMetadataFrame(String domain, String description, String payload) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && FreeformMetadataFrame.class == obj.getClass()) {
            FreeformMetadataFrame other = (FreeformMetadataFrame) obj;
            return Util.areEqual(this.description, other.description) && Util.areEqual(this.domain, other.domain) && Util.areEqual(this.payload, other.payload);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.domain;
        // Null fields add 0; with all three null the result is 527 * 31 = 16337, then 16337 * 31 =
        // 506447.
        int hashCode = (527 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.description;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.payload;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The payload is left out of the text, so two frames differing only by payload print the
        // same.
        return this.baseUrl + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Same order as read by the Parcel constructor
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.payload);
    }
}
