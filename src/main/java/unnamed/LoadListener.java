/*
 * Receives start, completion and error callbacks for a Loadable; the error callback gets the
 * failure count and returns an AtomHeader.
 */
package unnamed;

import java.io.IOException;

public interface LoadListener {
    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    AtomHeader onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
