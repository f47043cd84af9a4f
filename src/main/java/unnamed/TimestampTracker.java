/*
 * Handler callback on a handler built for the constructing thread's looper. Message 1 carries a
 * TimeRange2, and pendingTimes, sorted by end time, keeps the earliest start seen for each end.
 * Once released is set, every message is swallowed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

public final class TimestampTracker implements Handler.Callback {

  public StreamManifest playbackClock;
  public boolean released;
  public boolean started;
  public boolean paused;
  public final TreeMap pendingTimes;
  public final TrackerCallback tracker;
  public final MessageDecoder loader;
  public final Handler handler;

  public final BufferAllocator listener;

  public TimestampTracker(
          StreamManifest playbackClock,
          TrackerCallback tracker,
          BufferAllocator listener) {
    this.playbackClock = playbackClock;
    this.tracker = tracker;
    this.listener = listener;
    pendingTimes = new TreeMap<>();
    handler = Util.createHandlerForCurrentLooper(/* callback= */ this);
    loader = new MessageDecoder(1);
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Returning true marks messages after release as handled, so they get no further handling.
    if (released) {
      return true;
    }

    switch (msg.what) {
      case 1:
        {
          TimeRange2 timeRange = (TimeRange2) msg.obj;
          long startUs = timeRange.startUs;
          long endUs = timeRange.endUs;

          // Keep the earliest start seen for each end.
          Long overlappingStartUs = (Long) pendingTimes.get(endUs);
          // For example, ranges (40,100) then (30,100) leave 100→30, and a later (50,100) is
          // ignored.
          if (overlappingStartUs == null) {
            pendingTimes.put(endUs, startUs);
          } else if (overlappingStartUs > startUs) {
            pendingTimes.put(endUs, startUs);
          }
          return true;
        }
      default:
        {
          // Any other message code returns false and is left unhandled here.
          return false;
        }
    }
  }

}
