/*
 * Holds a scheme type and an array of DrmSchemeData entries, can be written to an Android Parcel,
 * and compares by value. It is also its own Comparator, and the varargs constructor uses it to
 * sort the entries. The other constructors lead into that sorting path, except the Parcel one,
 * which keeps entries in the order they were written. equals and hashCode both depend on the
 * scheme type and on the array's element order, and the hash is computed lazily and cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class DrmInitData
implements Comparator,
Parcelable {

  public static final Parcelable.Creator<DrmInitData> CREATOR = new TypedParcelCreator(6);
  public int cachedHash;
  public final int schemeCount;
  public final String schemeType;
  public final DrmSchemeData[] schemeDatas;

  public DrmInitData(Parcel parcel) {
    this.schemeType = parcel.readString();
    DrmSchemeData[] DrmSchemeDataArray = parcel.createTypedArray(DrmSchemeData.CREATOR);
    this.schemeDatas = DrmSchemeDataArray;
    // The array read from the Parcel is not sorted here, so it keeps the order that writeToParcel
    // wrote.
    this.schemeCount = this.schemeDatas.length;
  }

  public DrmInitData(String string, ArrayList arrayList) {
    this(string, false, (DrmSchemeData[])arrayList.toArray(new DrmSchemeData[0]));
  }

  public DrmInitData(String string, boolean split, DrmSchemeData ... DrmSchemeDataArray) {
    this.schemeType = string;
    // Without the split flag, the caller's array is stored and then sorted in place by the
    // Arrays.sort below. With it, a clone is sorted and the caller's array stays untouched.
    if (split) {
      DrmSchemeDataArray = (DrmSchemeData[])DrmSchemeDataArray.clone();
    }
    this.schemeDatas = DrmSchemeDataArray;
    this.schemeCount = DrmSchemeDataArray.length;
    Arrays.sort(DrmSchemeDataArray, this);
  }

  public final DrmInitData withSchemeType(String string) {
    // If the type is unchanged, the same instance is returned. Otherwise the existing entries are
    // reused and sorted again in a new instance.
    if (Util.areEqual(this.schemeType, string)) {
      return this;
    }
    return new DrmInitData(string, false, this.schemeDatas);
  }

  @Override
  public final int compare(Object object, Object object2) {
    DrmSchemeData DrmSchemeData = (DrmSchemeData)object;
    DrmSchemeData DrmSchemeData2 = (DrmSchemeData)object2;
    // If the first entry's uuid is COMMON_PSSH, the result is 0 when the second also matches and 1
    // when it does not. Every other pair falls back to UUID natural order.
    UUID UUID = CommonUuids.COMMON_PSSH;
    if (UUID.equals(DrmSchemeData.uuid)) {
      if (UUID.equals(DrmSchemeData2.uuid)) {
        return 0;
      }
      return 1;
    }
    return DrmSchemeData.uuid.compareTo(DrmSchemeData2.uuid);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    Class cls = object.getClass();
    if (DrmInitData.class != cls) {
      return false;
    }
    DrmInitData DrmInitData = (DrmInitData)object;
    if (!Util.areEqual(this.schemeType, DrmInitData.schemeType)
        || !Arrays.equals(this.schemeDatas, DrmInitData.schemeDatas)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A value of 0 means the hash has not been computed yet. A true hash of 0 is simply recomputed
    // on each call.
    if (this.cachedHash == 0) {
      String string = this.schemeType;
      this.cachedHash = 31 * (string == null ? 0 : string.hashCode())
          + Arrays.hashCode(this.schemeDatas);
    }
    return this.cachedHash;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    parcel.writeString(this.schemeType);
    parcel.writeTypedArray(this.schemeDatas, 0);
  }
}
