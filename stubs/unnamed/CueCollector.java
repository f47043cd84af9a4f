// Stand-in: small working replacement for the media engine's cue collector (packed cues kept and handed on), written from its callers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CueCollector {
    public final List entries = new ArrayList();
    public final long startTimeUs;
    public final List output = new ArrayList();

    public CueCollector(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    public void output(KeyedBytes entry) {
        output.add(entry);
    }
}
