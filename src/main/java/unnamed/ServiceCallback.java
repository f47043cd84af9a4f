/*
 * Binder interface through which a service reports changes to its extras, items, title, metadata,
 * playback status, and its destruction.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface ServiceCallback extends IInterface {
    void onExtrasChanged(Bundle extras);

    void onItemsChanged(ArrayList items);

    void onTitleChanged(CharSequence title);

    void onMetadataChanged(TrackMetadata metadata);

    void onPlaybackStatusChanged(PlaybackStatus status);

    void onDestroyed();
}
