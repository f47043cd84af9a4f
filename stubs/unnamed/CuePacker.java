// Stand-in: the media engine's cue encoder: packs a cue list and its duration into bytes.
package unnamed;

import android.os.Parcel;
import java.util.List;

public final class CuePacker {
    private CuePacker() {}

    public static byte[] pack(List cues, long durationUs) {
        Parcel p = Parcel.obtain();
        try {
            p.writeLong(durationUs);
            p.writeList(cues);
            return p.marshall();
        } finally {
            p.recycle();
        }
    }
}
