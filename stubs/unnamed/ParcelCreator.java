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
        // The parcelables' read-back constructors are not in the tree: a plain stand-in.
        throw new UnsupportedOperationException("kind " + kind);
    }

    public Object[] newArray(int size) {
        return new Object[size];
    }
}
