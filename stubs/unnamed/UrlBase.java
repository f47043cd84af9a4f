// Stand-in: small working replacement for the media engine's metadata frame base (a parcelable frame with its id).
package unnamed;

import android.os.Parcelable;

public abstract class UrlBase implements Parcelable {
    public final String baseUrl;

    public UrlBase(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return baseUrl;
    }
}
