package unnamed;

import java.util.concurrent.Callable;

/** Resolves one link of a batch on the panel's pool. */
public final class PropertyLookupTask implements Callable {
    public final DownloadPanel panel;
    public final String source;

    public PropertyLookupTask(DownloadPanel panel, String source) {
        this.panel = panel;
        this.source = source;
    }

    @Override
    public final Object call() throws Exception {
        return panel.resolver.createTrackOutput(source);
    }
}
