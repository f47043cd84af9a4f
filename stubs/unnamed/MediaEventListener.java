// Stand-in: the media engine's media source event listener, with the load events its implementers receive.
package unnamed;

import java.io.IOException;

public interface MediaEventListener {
    void onLoadStarted(int windowIndex, MediaItem2 periodId, NetworkResponse loadInfo, ResultCallback mediaData);

    void onLoadFinished(int windowIndex, MediaItem2 periodId, NetworkResponse loadInfo, ResultCallback mediaData);

    void dispatchLoadCompleted(int windowIndex, MediaItem2 periodId, NetworkResponse loadInfo, ResultCallback mediaData);

    void onLoadErrorEvent(int windowIndex, MediaItem2 periodId, NetworkResponse loadInfo, ResultCallback mediaData, IOException error, boolean wasCanceled);

    void dispatchLoadCanceled(int windowIndex, MediaItem2 periodId, ResultCallback mediaData);

    void onLoadRemoved(int windowIndex, MediaItem2 periodId, ResultCallback mediaData);
}
