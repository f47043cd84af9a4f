// Stand-in: the media engine's codec list view (named BitmapCallback2 by its implementer), with the members it implements.
package unnamed;

import android.media.MediaCodecInfo;

public interface BitmapCallback2 {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isSupported();

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean hasRequiredFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
