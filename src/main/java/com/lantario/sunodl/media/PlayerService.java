/*
 * Plays a queue of TrackInfo4 items through MediaPlayer as a foreground service. It is driven by
 * its own methods, a MediaSession callback, intents from the notification and widget, and the
 * static playAt entry point. playAt(int) releases the old player and prepares a new one
 * asynchronously; once prepared, it seeks to a saved resume position and calls trackStarted, which
 * updates the listener, session state, metadata, notification and updater. Completion goes through
 * onTrackCompleted and nextIndex, which apply repeat-one, repeat-all and shuffle. The static
 * instance lets other components reach the live service, and pendingQueue carries a request made
 * before the service existed.
 */
package com.lantario.sunodl.media;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Equalizer;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.chaquo.python.internal.MiscHelpersKt;
import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.PlayerWidget;

import java.util.ArrayList;
import java.util.Random;

import unnamed.Callback;
import unnamed.HttpClient2;
import unnamed.NotificationChannels;
import unnamed.Playable;
import unnamed.PlaybackBinder;
import unnamed.PlaybackController;
import unnamed.PlaybackHistoryStore;
import unnamed.PlaybackLoader;
import unnamed.SettingsStore;
import unnamed.TaskRunnable;
import unnamed.TrackInfo4;
import unnamed.UiTaskRunner;

/**
 * Music player service: plays a queue of TrackInfo4 with MediaPlayer, with shuffle, repeat modes,
 * A-B loop, sleep timer, speed, crossfade and a media session with a notification.
 */
public class PlayerService extends Service implements Playable, PlaybackController {
    public static final String ACTION_TOGGLE = PlayerWidget.actionToggle;
    public static final String ACTION_NEXT = PlayerWidget.actionNext;
    public static final String ACTION_PREV = PlayerWidget.actionPrev;
    static final int NOTIFICATION_ID = 7301;

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this service.
     */
    public static PlayerService instance;
    public static Callback listener;
    /**
     * Queue and index from a static playAt call made while no service was live; onCreate consumes
     * pendingQueue and sets it to null.
     */
    static ArrayList pendingQueue;
    static int pendingIndex;

    public final ArrayList<TrackInfo4> queue = new ArrayList<>();
    public int currentIndex = -1;
    public int playMode;          // 0 stop at the end, 1 repeat all, 2 repeat one
    public boolean shuffle;
    public int loopStart = -1;    // A point of the A-B loop
    public int loopEnd = -1;      // B point of the A-B loop
    public long sleepEndTime;     // sleep timer end (wall clock), 0 when off
    public long lastSaveTime;     // last time the resume position was saved
    public boolean isFading;
    public boolean isPreparedNow;
    public MediaPlayer player;
    public MediaPlayer nextPlayer; // next track while crossfading
    public Equalizer equalizer;      // preset of the player menus on the current player's audio session
    public Handler handler;
    public SettingsStore settings;
    public PlaybackHistoryStore resumePositions;
    public MediaSession mediaSession;
    public PlaybackBinder playbackBinder;
    public Bitmap artwork;
    public String currentTrackTitle;
    float speed = 1f;
    /**
     * Queue index of the track in nextPlayer; it becomes currentIndex when the crossfade finishes.
     */
    int fadeIndex = -1;
    /**
     * False until the first notification has put the service in the foreground.
     */
    boolean started;
    UiTaskRunner updater;
    final Random random = new Random();

    public static void playAt(Context ctx, ArrayList list, int index) {
        PlayerService s = instance;
        // A live service takes the new queue at once; otherwise the request waits in the static
        // fields until onCreate.
        if (s != null) {
            s.replaceQueue(list);
            s.playAt(index);
            return;
        }
        pendingQueue = list;
        pendingIndex = index;
        Intent intent = new Intent(ctx, PlayerService.class);
        HttpClient2.startServiceCompat(ctx, intent);
    }

    /** Starts the crossfade: the next track begins silent in nextPlayer. */
    public static void startCrossfade(PlayerService s) {
        // nextIndex(false) wraps only under repeat-all, so no crossfade starts at the end of a
        // non-repeating queue.
        int next = s.nextIndex(false);
        if (next < 0) return;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(s, Uri.parse(s.queue.get(next).filePath));
            // Prepares synchronously on the calling thread and starts muted, while the old player
            // keeps playing until finishCrossfade.
            mp.prepare();
            mp.setVolume(0f, 0f);
            mp.start();
            s.nextPlayer = mp;
            s.fadeIndex = next;
            s.isFading = true;
        } catch (Exception e) {
            // On failure the half-built player is released and no fade state is set.
            mp.release();
        }
    }

    /** Ends the crossfade: the faded-in player becomes the current one. */
    public static void finishCrossfade(PlayerService s) {
        // Does nothing unless startCrossfade succeeded.
        if (s.nextPlayer == null) return;
        if (s.player != null) s.player.release();
        s.player = s.nextPlayer;
        s.nextPlayer = null;
        s.isFading = false;
        s.player.setVolume(1f, 1f);
        s.applySpeed(s.player);
        s.player.setOnCompletionListener(mp -> s.onTrackCompleted());
        // The equalizer is rebuilt on the new player's audio session, which releases the one tied
        // to the old session.
        s.applyEqualizer(s.player);
        // isPreparedNow is left as it was for the previous player.
        s.currentIndex = s.fadeIndex;
        s.trackStarted();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        settings = new SettingsStore(this);
        resumePositions = new PlaybackHistoryStore(this);
        playbackBinder = new PlaybackBinder(this);
        updater = new UiTaskRunner(this, 13);
        mediaSession = new MediaSession(this, "PlayerService");
        mediaSession.setCallback(new MediaSession.Callback() {
            // Play and pause toggle only when the state differs, so a repeated play command does
            // not pause.
            @Override public void onPlay() { if (!isPlaying()) togglePlayPause(); }
            @Override public void onPause() { if (isPlaying()) togglePlayPause(); }
            @Override public void onSkipToNext() { skipToNext(true); }
            @Override public void onSkipToPrevious() { skipToPrevious(); }
            @Override public void onSeekTo(long pos) { seekTo((int) pos); }
        });
        mediaSession.setActive(true);
        if (pendingQueue != null) {
            // Posted to the main looper, so it runs after onCreate returns.
            handler.post(new TaskRunnable(this, pendingQueue, pendingIndex));
            pendingQueue = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs first so that the first start command puts the service in the foreground with its
        // notification.
        updateNotification();
        String action = intent == null ? null : intent.getAction();
        if (ACTION_TOGGLE.equals(action)) togglePlayPause();
        else if (ACTION_NEXT.equals(action)) skipToNext(true);
        else if (ACTION_PREV.equals(action)) skipToPrevious();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return playbackBinder;
    }

    @Override
    public void onDestroy() {
        // The position is saved before release, because savePosition needs the prepared player.
        savePosition();
        releasePlayer();
        handler.removeCallbacksAndMessages(null);
        mediaSession.release();
        if (instance == this) instance = null;
        super.onDestroy();
    }

    public void replaceQueue(ArrayList list) {
        queue.clear();
        for (Object o : list) queue.add((TrackInfo4) o);
        // The A-B loop is cleared, but currentIndex is left as it is, even if it now points past
        // the new queue.
        loopStart = loopEnd = -1;
    }

    public void playAt(int index) {
        if (index < 0 || index >= queue.size()) return;
        // Choosing the current track while it is prepared but paused resumes it instead of
        // reloading it.
        if (index == currentIndex && isPreparedNow && player != null && !player.isPlaying()) {
            togglePlayPause();
            return;
        }
        // The old track's position is saved before its player is released.
        savePosition();
        releasePlayer();
        currentIndex = index;
        loopStart = loopEnd = -1;
        final TrackInfo4 t = queue.get(index);
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        // The equalizer is attached to the new player's audio session before preparation.
        applyEqualizer(mp);
        mp.setOnPreparedListener(p -> {
            isPreparedNow = true;
            int resume = resumePositions.prefs.getInt(t.filePath, 0);
            // The saved position is skipped within the last 3000 ms; for example, with duration
            // 200000 and a saved 198500, the check 198500 < 197000 fails, so playback starts at 0.
            if (resume > 0 && resume < p.getDuration() - 3000) p.seekTo(resume);
            applySpeed(p);
            p.start();
            trackStarted();
        });
        mp.setOnCompletionListener(p -> onTrackCompleted());
        mp.setOnErrorListener((p, what, extra) -> {
            playFailed();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mp.setDataSource(this, Uri.parse(t.filePath));
            // prepareAsync returns at once; playback begins in the prepared listener.
            mp.prepareAsync();
        } catch (Exception e) {
            playFailed();
        }
        currentTrackTitle = t.title;
        artwork = null;
        new Thread(new PlaybackLoader(this, t, t.title)).start();
        if (listener != null) listener.onTrackChanged(t.title, index);
        // Metadata goes out now with duration 0, since isPreparedNow stays false until
        // preparation, and is sent again from trackStarted.
        updateMediaMetadata();
        updateNotification();
    }

    /** The track can't be played: nothing plays, as at the end of the queue. */
    void playFailed() {
        releasePlayer();
        if (listener != null) listener.onPlayingChanged(false);
        if (listener != null) listener.onPlayFailed();
        updatePlaybackState(PlaybackState.STATE_STOPPED);
        updateNotification();
    }

    void trackStarted() {
        TrackInfo4 t = getCurrentItem();
        if (t != null) currentTrackTitle = t.title;
        if (listener != null) {
            if (t != null) listener.onTrackChanged(t.title, currentIndex);
            listener.onDurationChanged(getDuration());
            listener.onPlayingChanged(true);
        }
        updatePlaybackState(PlaybackState.STATE_PLAYING);
        updateMediaMetadata();
        updateNotification();
        scheduleUpdate();
    }

    void onTrackCompleted() {
        TrackInfo4 t = getCurrentItem();
        // A finished track's saved position is reset to 0, so it starts from the beginning next
        // time.
        if (t != null) resumePositions.putWithEviction(t.filePath, 0);
        // Repeat-one (mode 2) replays on the same player without reloading.
        if (playMode == 2 && player != null) {
            player.seekTo(0);
            player.start();
            return;
        }
        skipToNext(false);
    }

    /** Next index after the current one, or -1 at the end of the queue without repeat. */
    int nextIndex(boolean fromUser) {
        if (queue.isEmpty()) return -1;
        // The do-while ends because a queue of two or more has some index other than currentIndex;
        // shuffle never returns -1, so a shuffled queue keeps playing.
        if (shuffle && queue.size() > 1) {
            int i;
            do { i = random.nextInt(queue.size()); } while (i == currentIndex);
            return i;
        }
        int i = currentIndex + 1;
        if (i < queue.size()) return i;
        // For example, with 5 tracks at index 4, a user skip or repeat-all gives 0, while an
        // automatic advance otherwise gives -1.
        return fromUser || playMode == 1 ? 0 : -1;
    }

    /** Skips to the next track; fromUser wraps around at the end of the queue. */
    public void skipToNext(boolean fromUser) {
        int next = nextIndex(fromUser);
        if (next < 0) {
            // At the end the player is paused, not released, so the last track stays loaded.
            if (player != null && player.isPlaying()) player.pause();
            if (listener != null) listener.onFinished();
            updatePlaybackState(PlaybackState.STATE_STOPPED);
            updateNotification();
            return;
        }
        playAt(next);
    }

    /** Previous track, or back to the start when more than 3 s have played. */
    public void skipToPrevious() {
        // For example, at 3500 ms the track restarts, while at 2000 ms the previous track plays.
        if (getPosition() > 3000) {
            seekTo(0);
            return;
        }
        if (queue.isEmpty()) return;
        // From index 0, or from -1, it wraps to the last track.
        playAt(currentIndex > 0 ? currentIndex - 1 : queue.size() - 1);
    }

    /** Play/pause toggle. */
    public void togglePlayPause() {
        // Without a prepared player, the current track is loaded again through playAt, which
        // resumes from its saved position.
        if (player == null || !isPreparedNow) {
            if (currentIndex >= 0) playAt(currentIndex);
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            // Pausing saves the resume position.
            savePosition();
            updatePlaybackState(PlaybackState.STATE_PAUSED);
        } else {
            player.start();
            updatePlaybackState(PlaybackState.STATE_PLAYING);
            scheduleUpdate();
        }
        if (listener != null) listener.onPlayingChanged(isPlaying());
        updateNotification();
    }

    public boolean isPlaying() {
        try {
            return player != null && isPreparedNow && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Playback position in ms. */
    public int getPosition() {
        return player != null && isPreparedNow ? player.getCurrentPosition() : 0;
    }

    /** Duration of the current track in ms. */
    public int getDuration() {
        return player != null && isPreparedNow ? player.getDuration() : 0;
    }

    /** Whether both points of the A-B loop are set. */
    public boolean hasLoop() {
        // Both points must be set and B must come strictly after A; for example, 5000 and 5000 is
        // no loop.
        return loopStart >= 0 && loopEnd > loopStart;
    }

    /** Seeks to ms. */
    public void seekTo(int ms) {
        if (player != null && isPreparedNow) player.seekTo(ms);
        // The session state is updated even without a ready player, in which case it reports
        // position 0.
        updatePlaybackState(isPlaying() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED);
    }

    public void scheduleUpdate() {
        // Removing first keeps at most one updater pending on the handler.
        handler.removeCallbacks(updater);
        handler.post(updater);
    }

    /** Sets the playback speed; false where the player can't change it. */
    public boolean setSpeed(float rate) {
        float old = speed;
        speed = rate;
        // Without a prepared player the rate is only stored; applySpeed uses it at the next start.
        if (player == null || !isPreparedNow) return true;
        try {
            boolean playing = player.isPlaying();
            applySpeed(player);
            // setPlaybackParams with a non-zero speed starts a paused player, so the player is
            // paused again if it was not playing.
            if (!playing) player.pause();
            return true;
        } catch (Exception e) {
            // The old rate is restored when the player rejects the new one.
            speed = old;
            return false;
        }
    }

    /** Stores the equalizer preset that both player menus pick and applies it to the audio that plays. */
    public static void setEqualizerPreset(Context ctx, int preset) {
        ctx.getSharedPreferences("player", 0).edit().putInt("eq_preset", preset).apply();
        // The running service applies the preset at once; otherwise it takes effect with the next
        // player.
        if (instance != null && instance.player != null) instance.applyEqualizer(instance.player);
    }

    /** Sets the stored preset (0 off, 1 bass, 2 vocal, 3 phone speaker) on mp's audio session. */
    void applyEqualizer(MediaPlayer mp) {
        int preset = getSharedPreferences("player", 0).getInt("eq_preset", 0);
        // Any previous equalizer is released first, so there is at most one at a time.
        if (equalizer != null) equalizer.release();
        equalizer = null;
        if (preset <= 0) return;
        try {
            equalizer = new Equalizer(0, mp.getAudioSessionId());
            short[] range = equalizer.getBandLevelRange();
            for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
                // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz; for example,
                // 60000 becomes 60, which preset 1 boosts.
                int hz = equalizer.getCenterFreq(band) / 1000;
                // Preset 1 boosts below 250 Hz, preset 2 boosts 1000–4000 Hz, and any other
                // positive preset boosts 300–3400 Hz.
                boolean boost = preset == 1 ? hz < 250 : preset == 2 ? hz >= 1000 && hz <= 4000 : hz >= 300 && hz <= 3400;
                // Boosted bands get half the maximum level; under preset 3 the other bands get
                // half the minimum, and under presets 1 and 2 they stay at 0.
                equalizer.setBandLevel(band, (short) (boost ? range[1] / 2 : preset == 3 ? range[0] / 2 : 0));
            }
            equalizer.setEnabled(true);
        } catch (Exception e) {
            // If the audio session refuses an equalizer, playback continues without one.
            equalizer = null;
        }
    }

    void applySpeed(MediaPlayer mp) {
        mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public void setShuffleEnabled(boolean on) {
        shuffle = on;
    }

    public void setPlayMode(int mode) {
        playMode = mode;
    }

    public TrackInfo4 getCurrentItem() {
        return currentIndex >= 0 && currentIndex < queue.size() ? queue.get(currentIndex) : null;
    }

    public TrackInfo4 currentTrack() {
        return getCurrentItem();
    }

    /** Path of the current track. */
    public String getCurrentPath() {
        TrackInfo4 t = getCurrentItem();
        return t == null ? null : t.filePath;
    }

    void savePosition() {
        TrackInfo4 t = getCurrentItem();
        // Saved only for a prepared player, so a track that is loading or failed keeps its earlier
        // saved position.
        if (t != null && isPreparedNow && player != null) resumePositions.putWithEviction(t.filePath, getPosition());
    }

    public void releasePlayer() {
        if (player != null) player.release();
        if (nextPlayer != null) nextPlayer.release();
        if (equalizer != null) equalizer.release();
        // nextPlayer is released too, so any crossfade in progress is dropped.
        player = nextPlayer = null;
        equalizer = null;
        isPreparedNow = isFading = false;
    }

    /** Stops playback and the service. */
    public void release() {
        savePosition();
        releasePlayer();
        // With currentIndex at -1, later togglePlayPause calls do nothing until a new track is
        // chosen.
        currentIndex = -1;
        if (listener != null) listener.onPlayingChanged(false);
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void stopping() {
        release();
    }

    @Override
    public boolean isReady() {
        return isPreparedNow;
    }

    @Override
    public void ensurePlayerCreated() {
        // The new player is not prepared, so isReady stays false and togglePlayPause reloads the
        // current track.
        if (player == null) player = new MediaPlayer();
    }

    public void updatePlaybackState(int state) {
        mediaSession.setPlaybackState(new PlaybackState.Builder()
                .setState(state, getPosition(), speed)
                .setActions(PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT
                        | PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_SEEK_TO)
                .build());
    }

    public void updateMediaMetadata() {
        TrackInfo4 t = getCurrentItem();
        if (t == null) return;
        MediaMetadata.Builder b = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, t.title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, t.artist)
                .putString(MediaMetadata.METADATA_KEY_ALBUM, t.album)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, getDuration());
        if (artwork != null) b.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, artwork);
        mediaSession.setMetadata(b.build());
    }

    PendingIntent action(String action, int code) {
        Intent i = new Intent(this, PlayerService.class).setAction(action);
        // Each action has its own request code, so the three pending intents stay separate.
        return PendingIntent.getService(this, code, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public Notification createNotification() {
        NotificationChannels.createChannels(this);
        TrackInfo4 t = getCurrentItem();
        Notification.Builder b = NotificationChannels.createNotificationBuilder(this, NotificationChannels.playerChannelId);
        // The notification is ongoing only while playing, and the play/pause label follows
        // isPlaying; the compact view shows prev, toggle and next, in the order they are added.
        b.setSmallIcon(R.drawable.ic_music)
                .setContentTitle(t == null ? getString(R.string.no_song_title) : t.getTitleOr(getString(R.string.untitled)))
                .setContentText(t == null ? "" : t.getArtistOr(getString(R.string.unknown_artist)))
                .setLargeIcon(artwork)
                .setOngoing(isPlaying())
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, FullPlayerActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(new Notification.Action.Builder(null, "<", action(ACTION_PREV, 1)).build())
                .addAction(new Notification.Action.Builder(null, isPlaying() ? "||" : ">", action(ACTION_TOGGLE, 2)).build())
                .addAction(new Notification.Action.Builder(null, ">>", action(ACTION_NEXT, 3)).build())
                .setStyle(new Notification.MediaStyle().setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2));
        return b.build();
    }

    public void updateNotification() {
        Notification n = createNotification();
        // The first call enters the foreground; later calls replace the notification under the
        // same id.
        if (!started) {
            started = true;
            startForeground(NOTIFICATION_ID, n);
        } else {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, n);
        }
        AppWidgetManager widgets = AppWidgetManager.getInstance(this);
        // Every placed PlayerWidget is refreshed along with the notification.
        MiscHelpersKt.onWidgetUpdate(new PlayerWidget(), this, widgets, widgets.getAppWidgetIds(new ComponentName(this, PlayerWidget.class)));
    }
}
