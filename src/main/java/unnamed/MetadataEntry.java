package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A metadata entry with MDTA format.
 */
public final class MetadataEntry implements ParcelableEntry {
  public static final Parcelable.Creator<MetadataEntry> CREATOR =
      new ParcelCreator(16);

  /** The key for this entry. */
  public final String key;

  /** The entry value. */
  public final byte[] value;

  /** Locale indicator. */
  public final int locale;

  /** Type indicator of the value. */
  public final int type;

  /**
   * Creates an instance.
   *
   * @param key See {@link #key}.
   * @param value See {@link #value}.
   * @param locale See {@link #locale}.
   * @param type See {@link #type}.
   */
  public MetadataEntry(String key, byte[] value, int locale, int type) {
    this.key = key;
    this.value = value;
    this.locale = locale;
    this.type = type;
  }

  /**
   * Must read fields in the same order that writeToParcel writes them.
   */
  public MetadataEntry(Parcel in) {
    this.key = in.readString();
    this.value = in.createByteArray();
    this.locale = in.readInt();
    this.type = in.readInt();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MetadataEntry other = (MetadataEntry) obj;
    // The value is compared by content, not identity. The key must be non-null here and in
    // hashCode.
    return key.equals(other.key) && Arrays.equals(value, other.value) && (locale == other.locale)
        && (type == other.type);
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Uses the same fields as equals, so equal entries hash alike.
    result = 31 * result + key.hashCode();
    result = 31 * result + Arrays.hashCode(value);
    result = 31 * result + locale;
    result = 31 * result + type;
    return result;
  }

  @Override
  public String toString() {
    String interpretedValue;
    // Types 1, 23 and 67 are decoded as UTF-8, a float and an int. All others are shown as hex.
    switch (type) {
      case 1:
        interpretedValue = Util.fromUtf8Bytes(value);
        break;
      case 23:
        interpretedValue = String.valueOf(Float.intBitsToFloat(HttpClient2.readIntBe(value)));
        break;
      case 67:
        interpretedValue = String.valueOf(HttpClient2.readIntBe(value));
        break;
      default:
        // Hex dump of the raw value.
        StringBuilder builder = new StringBuilder(value.length * 2);
        for (int i = 0; i < value.length; i++) {
          // Two lowercase hex digits per byte, high nibble first. The & 0xf drops sign-extended
          // bits, so byte -85 prints "ab".
          builder.append(Character.forDigit(value[i] >> 4 & 0xf, 16));
          builder.append(Character.forDigit(value[i] & 0xf, 16));
        }
        interpretedValue = builder.toString();
        break;
    }
    return "mdta: key=" + key + ", value=" + interpretedValue;
  }

  // Parcelable implementation.
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeByteArray(value);
    dest.writeInt(locale);
    dest.writeInt(type);
  }
}
