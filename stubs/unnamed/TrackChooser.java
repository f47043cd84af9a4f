// Stand-in: the media engine's default track selector as built by its factory; track selection is media3's work here.
package unnamed;

import android.content.Context;

public class TrackChooser {
    public final Context context;

    public TrackChooser(Context context) {
        this.context = context;
    }
}
