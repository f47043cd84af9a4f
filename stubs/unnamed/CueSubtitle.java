// Stand-in: small working replacement for the media engine's WebVTT subtitle: its cues' sorted start and end times
// and the cue texts shown at a time.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CueSubtitle {
    public final List cueInfos;
    public final long[] sortedTimesUs;

    public CueSubtitle(List cueInfos) {
        this.cueInfos = new ArrayList(cueInfos);
        sortedTimesUs = new long[cueInfos.size() * 2];
        for (int i = 0; i < cueInfos.size(); i++) {
            CueInfo info = (CueInfo) cueInfos.get(i);
            sortedTimesUs[i * 2] = info.startTimeUs;
            sortedTimesUs[i * 2 + 1] = info.endTimeUs;
        }
        Arrays.sort(sortedTimesUs);
    }

    /** Index of the first time after timeUs, or -1 when there is none. */
    public int indexFor(long timeUs) {
        for (int i = 0; i < sortedTimesUs.length; i++) {
            if (sortedTimesUs[i] > timeUs) return i;
        }
        return -1;
    }

    public int sampleCount() {
        return sortedTimesUs.length;
    }

    public long timeUsAt(int index) {
        return sortedTimesUs[index];
    }

    /** Texts of the cues showing at timeUs, in file order. */
    public List samplesAt(long timeUs) {
        ArrayList out = new ArrayList();
        for (Object o : cueInfos) {
            CueInfo info = (CueInfo) o;
            if (info.startTimeUs <= timeUs && timeUs < info.endTimeUs) out.add(info.text);
        }
        return out;
    }
}
