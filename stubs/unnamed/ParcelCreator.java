// Stand-in: the Parcelable.Creator of several parcelables, chosen by kind; it reads back what their writeToParcel writes.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 7: return new DrmSchemeData(in);
            case 14: return new FreeformMetadataFrame(in);
            case 16: return new MetadataEntry(in);
            default: return new ParcelableUrl(in);
        }
    }

    public Object[] newArray(int size) {
        switch (kind) {
            case 7: return new DrmSchemeData[size];
            case 14: return new FreeformMetadataFrame[size];
            case 16: return new MetadataEntry[size];
            default: return new ParcelableUrl[size];
        }
    }
}
