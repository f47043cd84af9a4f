// Stand-in: small working replacement for the media engine's media format holder, written from its callers.
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Only these fields are held; media3's Format also has selection flags, frame rate and container
 * MIME type, which this class lacks.
 */
public class Format {
    public final String id;
    public final String label;
    public final String language;
    public final int roleFlags;
    public final int trackId;
    public final int averageBitrate;
    public final int peakBitrate;
    public final int bitrate;
    public final String codecs;
    public final Metadata metadata;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final List initializationData;
    public final SeekTable drmInitData;
    public final int width;
    public final int height;
    public final ColorInfo colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int accessibilityChannel;

    public Format(FormatBuilder b) {
        id = b.id;
        label = b.label;
        // The language is kept as given, whereas media3's Format normalizes the language code
        // here.
        language = b.language;
        roleFlags = b.roleFlags;
        trackId = b.trackId;
        averageBitrate = b.averageBitrate;
        peakBitrate = b.peakBitrate;
        bitrate = peakBitrate != -1 ? peakBitrate : averageBitrate;
        codecs = b.codecs;
        metadata = b.metadata;
        sampleMimeType = b.sampleMimeType != null ? b.sampleMimeType : b.mimeType;
        maxInputSize = b.maxInputSize;
        List init = b.initializationData != null ? b.initializationData : b.initData;
        initializationData = init != null ? init : Collections.emptyList();
        drmInitData = b.drmInitData;
        width = b.width;
        height = b.height;
        colorInfo = b.colorInfo;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
        pcmEncoding = b.pcmEncoding != -1 ? b.pcmEncoding : b.encoding;
        accessibilityChannel = b.accessibilityChannel;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder b = new FormatBuilder();
        b.id = id;
        b.label = label;
        b.language = language;
        b.roleFlags = roleFlags;
        b.trackId = trackId;
        b.averageBitrate = averageBitrate;
        b.peakBitrate = peakBitrate;
        b.codecs = codecs;
        b.metadata = metadata;
        b.sampleMimeType = sampleMimeType;
        b.maxInputSize = maxInputSize;
        b.initializationData = initializationData;
        b.drmInitData = drmInitData;
        b.width = width;
        b.height = height;
        b.colorInfo = colorInfo;
        b.channelCount = channelCount;
        b.sampleRate = sampleRate;
        b.pcmEncoding = pcmEncoding;
        b.accessibilityChannel = accessibilityChannel;
        return b;
    }
}
