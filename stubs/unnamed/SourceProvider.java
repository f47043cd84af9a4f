// Stand-in: the media engine's default media source factory (a context and its extractor set); the source graph is media3's work.
package unnamed;

import android.content.Context;

public class SourceProvider {
    public final Context context;
    public final ParserSet parsers;

    public SourceProvider(Context context, ParserSet parsers) {
        this.context = context;
        this.parsers = parsers;
    }
}
