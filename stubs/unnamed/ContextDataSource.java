// Stand-in: the media engine's default data source: a base (network) source together with the context that local
// and content uris are read through.
package unnamed;

import android.content.Context;

public final class ContextDataSource implements StreamSource {
    public final Context context;
    public final StreamSource baseDataSource;

    public ContextDataSource(Context context, StreamSource baseDataSource) {
        this.context = context.getApplicationContext();
        this.baseDataSource = baseDataSource;
    }
}
