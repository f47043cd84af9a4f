// Stand-in: small working replacement for the media engine's codec info (name, mime type, and whether the codec's
// capabilities take a format).
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecInfo(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.mimeType = mimeType;
        this.capabilities = capabilities;
    }

    /**
     * Only size, sample rate and channel count are checked here, while the media engine also
     * checks the profile and level in the format's codecs.
     */
    public boolean isFormatSupported(Format format, boolean checkPerformance) {
        if (capabilities == null) return true;
        MediaCodecInfo.VideoCapabilities video = capabilities.getVideoCapabilities();
        if (video != null && format.width > 0 && format.height > 0) {
            return checkPerformance ? video.areSizeAndRateSupported(format.width, format.height, 30)
                    : video.isSizeSupported(format.width, format.height);
        }
        MediaCodecInfo.AudioCapabilities audio = capabilities.getAudioCapabilities();
        if (audio != null) {
            if (format.sampleRate > 0 && !audio.isSampleRateSupported(format.sampleRate)) return false;
            if (format.channelCount > audio.getMaxInputChannelCount()) return false;
        }
        return true;
    }
}
