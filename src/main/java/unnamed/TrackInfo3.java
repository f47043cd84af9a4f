/*
 * A mutable holder of per-track values: codec id, name and private data, video size, crop and
 * display size, colour, HDR and luminance values, audio channel and sample settings, and DRM and
 * encryption objects. Every field is public and nothing in this class assigns one, so callers fill
 * it field by field. Its only method returns the codec private bytes or fails when they were never
 * set.
 */
package unnamed;

public final class TrackInfo3 {
  public int trackIndex;
  public long timecodeScale;
  public boolean enabled;
  public boolean forced;
  public boolean isDefault;
  public boolean hidden;
  public byte[] hdrMetadata;
  public float scaleFactor;
  public String language;
  public int codecId;
  public String codecName;
  /**
   * Stays null until assigned; getCodecPrivate turns that null into a parse error.
   */
  public byte[] codecPrivate;
  public byte[] projectionData;
  public int maxContentLight;
  public float maxFrameLight;
  /** Projection, colour (primaries, transfer, range) and light levels read from the track's video element. */
  public int projectionType;
  public int colorPrimaries;
  public int colorTransfer;
  public int colorRange;
  public int maxFrameAverageLight;
  public float lastLuminance;
  public float maxLuminance;
  public long duration;
  public int stride;
  public byte[] extraData;

  public long defaultDuration;
  public int height;
  public int width;
  public int displayHeight;
  public int displayWidth;
  public int cropLeft;
  public int cropRight;
  public int cropTop;
  public int cropBottom;
  public ColorSpace colorSpace;
  public int channelCount;
  public int sampleRate;
  public int bitDepth;
  public int sampleSize;
  public int type;

  public DrmInfo drmInfo;
  public TrackDecoder encryption;


  public Format2 format;

  public int stereoMode;

  public float minLuminance;
  public float primaryX;
  public float primaryY;
  public float gain;
  public float maxCllNits;
  public float luminance;
  public float pixelAspectRatio;
  public float contrast;
  public float rotation;
  public float frameRate;
  public float whitePointY;
  public float whitePointX;

  public int profile;
  public int level;
  public int channelPositionMask;
  public int chromaSubsampling;


  /**
   * Returns the stored array itself; a null array throws a ParserException naming the codec, e.g.
   * codec "X" gives the message "Missing CodecPrivate for codec X".
   */
  public byte[] getCodecPrivate(String codec) throws ParserException {
    if (codecPrivate == null) {
      throw ParserException.create((Exception)null, "Missing CodecPrivate for codec " + codec);
    } else {
      return codecPrivate;
    }
  }


}
