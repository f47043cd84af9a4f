// Stand-in: small working replacement for the media engine's Parcelable.Creator chosen by kind (6: DrmInitData).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TypedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    public Object createFromParcel(Parcel in) {
        if (kind == 6) return new DrmInitData(in);
        throw new UnsupportedOperationException("kind " + kind);
    }

    public Object[] newArray(int size) {
        return kind == 6 ? new DrmInitData[size] : new Object[size];
    }
}
