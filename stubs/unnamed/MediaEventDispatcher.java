// Stand-in: small working replacement for the media engine's media source event dispatcher: it posts load events
// to each listener (HandlerToken: handler and MediaEventListener) for one window and period.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaItem2 mediaPeriodId;

    public MediaEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaItem2 mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    // The track and time arguments describe the load; the listeners' media data carries none of them here.
    public void dispatchLoadStarted(NetworkResponseInfo info, int dataType, int trackType, Object trackFormat,
            int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
        NetworkResponse response = new NetworkResponse(info.responseHeaders, info.bytesLoaded);
        for (Object o : listeners) {
            HandlerToken h = (HandlerToken) o;
            Util.post(h.handler, () -> ((MediaEventListener) h.token).onLoadStarted(windowIndex, mediaPeriodId, response, null));
        }
    }

    public void dispatchLoadCompleted(NetworkResponseInfo info, int dataType, int trackType, Object trackFormat,
            int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
        NetworkResponse response = new NetworkResponse(info.responseHeaders, info.bytesLoaded);
        for (Object o : listeners) {
            HandlerToken h = (HandlerToken) o;
            Util.post(h.handler, () -> ((MediaEventListener) h.token).dispatchLoadCompleted(windowIndex, mediaPeriodId, response, null));
        }
    }

    public void dispatchLoadError(NetworkResponseInfo info, Uri uri, IOException error, boolean wasCanceled) {
        NetworkResponse response = new NetworkResponse(info.responseHeaders, info.bytesLoaded);
        for (Object o : listeners) {
            HandlerToken h = (HandlerToken) o;
            Util.post(h.handler, () -> ((MediaEventListener) h.token).onLoadErrorEvent(windowIndex, mediaPeriodId, response, null, error, wasCanceled));
        }
    }
}
