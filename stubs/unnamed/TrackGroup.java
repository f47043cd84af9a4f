// Stand-in: small working replacement for the media engine's track group (formats of one kind; media3 gives the track type).
package unnamed;

import androidx.media3.common.MimeTypes;
import java.util.Arrays;

public class TrackGroup {
    public final String id;
    public final int length;
    public final int type;
    public final Format[] formats;

    public TrackGroup(String id, Format... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
        this.type = formats.length == 0 ? -1 : MimeTypes.getTrackType(formats[0].sampleMimeType);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackGroup && id.equals(((TrackGroup) o).id) && Arrays.equals(formats, ((TrackGroup) o).formats);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + Arrays.hashCode(formats);
    }
}
