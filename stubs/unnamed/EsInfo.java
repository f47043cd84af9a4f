// Stand-in: the media engine's elementary stream info from a TS program map (type, language, descriptors).
package unnamed;

import java.util.List;

public final class EsInfo {
    public final int streamType;
    public final Object language;
    public final int audioType;
    public final Object initData;
    public final Object data;

    public EsInfo(int streamType, String language, int audioType, List dvbSubtitleInfos, byte[] descriptorBytes) {
        this.streamType = streamType;
        this.language = language;
        this.audioType = audioType;
        this.initData = dvbSubtitleInfos;
        this.data = descriptorBytes;
    }

    /** The track's role flags from the ISO 639 audio type: 2 hearing impaired, 3 visually impaired commentary. */
    public int getTimestampAdjuster() {
        return audioType == 2 ? 1024 : audioType == 3 ? 512 : 0;
    }
}
