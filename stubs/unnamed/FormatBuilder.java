// Stand-in: small working replacement for the media engine's format builder (callers set its fields), written from its callers.
package unnamed;

import java.util.List;

public class FormatBuilder {
    public String id;
    public String label;
    public String language;
    public int roleFlags;
    public int trackId;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public String codecs;
    public Metadata metadata;
    // Callers name the sample MIME type both ways.
    public String sampleMimeType;
    public String mimeType;
    public int maxInputSize = -1;
    // Callers name the initialisation data both ways.
    public List initializationData;
    public List initData;
    public SeekTable drmInitData;
    public int width = -1;
    public int height = -1;
    public ColorInfo colorInfo;
    public int channelCount = -1;
    public int sampleRate = -1;
    // Callers name the PCM encoding both ways.
    public int pcmEncoding = -1;
    public int encoding = -1;
    public int accessibilityChannel = -1;
}
