package unnamed;

import androidx.versionedparcelable.VersionedParcelable;

/** A media session token as the support library parcels it inside a bundle. */
public interface SessionTokenParcel extends VersionedParcelable {
}
