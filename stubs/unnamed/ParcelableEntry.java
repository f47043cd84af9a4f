// Stand-in: the media engine's parcelable metadata entry contract (its implementers parcel themselves).
package unnamed;

import android.os.Parcelable;

public interface ParcelableEntry extends Parcelable {
}
