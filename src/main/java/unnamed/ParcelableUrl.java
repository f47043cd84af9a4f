/*
 * Parcelable value that holds the UrlBase string plus a title and a url field. It supports value
 * equality, a matching hash, and a short text form. writeToParcel and the Parcel constructor must
 * keep the same three-string order: base, title, url. baseUrl is dereferenced in equals and
 * hashCode, so they expect it to be non-null, while title and url may be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableUrl extends UrlBase {

  public static final Parcelable.Creator<ParcelableUrl> CREATOR = new ParcelCreator(25);
  public final String title;
  public final String url;

  public ParcelableUrl(Parcel parcel) {
    super(parcel.readString());
    this.title = parcel.readString();
    this.url = parcel.readString();
  }

  public ParcelableUrl(String url, String title, String header) {
    super(url);
    this.title = title;
    // The parameter named header is the one stored in the url field, while the parameter named url
    // goes to the superclass.
    this.url = header;
  }

  @Override
  public final boolean equals(Object object) {
    boolean match = true;
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    Class cls = object.getClass();
    if (ParcelableUrl.class != cls) {
      return false;
    }
    ParcelableUrl ParcelableUrl = (ParcelableUrl) object;
    if (!this.baseUrl.equals(ParcelableUrl.baseUrl)
        || !Util.areEqual(this.title, ParcelableUrl.title)
        || !Util.areEqual(this.url, ParcelableUrl.url)) {
      match = false;
    }
    return match;
  }

  @Override
  public final int hashCode() {
    // Each step uses the usual 31-multiplier chain, and 527 is 17 × 31. With a null title and url
    // the result is (527 + baseUrl hash) × 31 × 31.
    int n = (527 + this.baseUrl.hashCode()) * 31;
    String object = this.title;
    int n2 = object != null ? object.hashCode() : 0;
    int n3 = (n + n2) * 31;
    String object2 = this.url;
    int n4 = object2 != null ? object2.hashCode() : 0;
    return n3 + n4;
  }

  @Override
  public final String toString() {
    String string = this.baseUrl;
    String string2 = this.url;
    // The capacity is both lengths plus 6 for the ": url=" separator. For example, "a" and "b"
    // reserve 8 chars for "a: url=b". String.valueOf turns null into "null".
    StringBuilder stringBuilder = new StringBuilder(String.valueOf(string).length()
        + 6
        + String.valueOf(string2).length());
    stringBuilder.append(string);
    stringBuilder.append(": url=");
    stringBuilder.append(string2);
    return stringBuilder.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    // The write order must match the Parcel constructor's three readString calls.
    parcel.writeString(this.baseUrl);
    parcel.writeString(this.title);
    parcel.writeString(this.url);
  }
}
