package unnamed;

import java.io.IOException;

public interface LoadListener {
    void onLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadStarted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs);

    AtomHeader onLoadError(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
