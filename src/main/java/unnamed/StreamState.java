/*
 * Plain mutable record of timeline, position, buffered position, duration, play flags, repeat mode
 * and playback parameters, plus a track list and six per-sample arrays.
 */
package unnamed;

/**
 * 一组公开的状态字段与若干并行数组。
 */
public final class StreamState {

 public StreamTimeline currentTimeline;
 public boolean hasEnded;
 public int currentIndex;
 public long positionUs;
 public long bufferedPositionUs;
 public long durationUs;
 public boolean isPlaying;
 public boolean isLooping;
 public int repeatMode;
 public StreamPlaybackParams playbackParams;

 public final StreamTrackList trackList;
 public long[] sampleOffsets;
 public int[] sampleSizes;
 public int[] sampleFlags;
 public long[] timestampsUs;
 public boolean[] selectedFlags;
 public boolean[] enabledFlags;

 /**
  * 构造默认状态，数组字段初始化为空数组。
  */
 public StreamState() {
  this.trackList = new StreamTrackList();

  // Arrays start at length zero rather than null, so length can be read without a null check until
  // a field is reassigned; only trackList is final.
  this.sampleOffsets = new long[0];
  this.sampleSizes = new int[0];
  this.sampleFlags = new int[0];
  this.timestampsUs = new long[0];
  this.selectedFlags = new boolean[0];
  this.enabledFlags = new boolean[0];
 }
}
