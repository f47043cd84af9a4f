package unnamed;

import android.service.media.MediaBrowserService;

/** Passes a browser item (or null) to the framework's pending result. */
public final class MediaItemResult {
    public final MediaBrowserService.Result result;
    public final int kind;

    public MediaItemResult(MediaBrowserService.Result result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public void sendResult(Object item) {
        result.sendResult(item);
    }
}
