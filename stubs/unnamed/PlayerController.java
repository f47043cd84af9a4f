// Stand-in: small working replacement for the media engine's analytics event collector: it stamps each event with the time and period and hands it to its listeners.
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerController {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    // Tracks the period that is playing now.
    public final Tracker playingPeriodTracker = new Tracker();

    public static final class Tracker {
        public Object playingPeriod;
    }

    // Event time for the playing period.
    public PlayerMessage playingEventTime() {
        return new PlayerMessage(SystemClock.elapsedRealtime(), -1, playingPeriodTracker.playingPeriod);
    }

    // Event time for the given period.
    public PlayerMessage eventTimeFor(Source period) {
        return new PlayerMessage(SystemClock.elapsedRealtime(), -1, period);
    }

    public PlayerMessage obtainMessage() {
        return playingEventTime();
    }

    public void sendEvent(PlayerMessage time, int eventId, Object event) {
        sendMessage(time, eventId, event);
    }

    // Runs the event on every listener (events that carry no listener call do nothing).
    public void sendMessage(PlayerMessage time, int eventId, Object event) {
        if (event instanceof ErrorConsumer) {
            for (Object listener : listeners) ((ErrorConsumer) event).invoke(listener);
        }
    }

    public void onLoadStarted(Integer windowIndex, MediaItem2 period, NetworkResponse info, ResultCallback data) {
        sendMessage(new PlayerMessage(SystemClock.elapsedRealtime(), windowIndex, period), 1000, null);
    }

    public void dispatchLoadCompleted(Integer windowIndex, MediaItem2 period, NetworkResponse info, ResultCallback data) {
        sendMessage(new PlayerMessage(SystemClock.elapsedRealtime(), windowIndex, period), 1001, null);
    }

    // A load that ended without completing.
    public void onLoadFinished(Integer windowIndex, MediaItem2 period, NetworkResponse info, ResultCallback data) {
        sendMessage(new PlayerMessage(SystemClock.elapsedRealtime(), windowIndex, period), 1002, null);
    }
}
