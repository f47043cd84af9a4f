/*
 * Plays three files made in the app's files folder through PlayerService and the screens,
 * notification, widget, media session and playlist that drive it: two silent 16-bit WAVs of 8 and
 * 6 seconds, and a text file named .mp3. The before-hook writes the files and registers each with
 * Robolectric's ShadowMediaPlayer. probe reads a WAV header for its duration, and the broken file
 * is registered to throw when opened. Most tests build the service through playing, which starts
 * track 0. They then act through a control, run the main looper, and check the service's index,
 * position, play state, equalizer or timer.
 */
package com.lantario.sunodl;

import static com.lantario.sunodl.Screens.child;
import static com.lantario.sunodl.Screens.dialog;
import static com.lantario.sunodl.Screens.idle;
import static com.lantario.sunodl.Screens.resetStatics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.Context;
import android.media.audiofx.Equalizer;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.PlayerWidget;
import com.lantario.sunodl.ui.PlaylistsActivity;
import com.lantario.sunodl.ui.QuickTile;
import com.lantario.sunodl.ui.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.ItemHolder;
import unnamed.PlaybackHistoryStore;
import unnamed.PlaylistActionListener;
import unnamed.TrackInfo4;

/** The player's jobs on small audio files made for the run (one broken), through the app's own classes. */
@RunWith(AppRunner.class)
public class PlayerJobsTest {
    /**
     * Set by the before-hook to the test application.
     */
    Context context;
    /**
     * Filled by the before-hook in a fixed order, which the tests use by index: 0 is "One" (8 s),
     * 1 is "Two" (6 s), 2 is "Broken".
     */
    ArrayList<TrackInfo4> tracks = new ArrayList<>();

    /** A mono 8 kHz 16-bit WAV of the given length. */
    static File wav(File dir, String name, int ms) throws Exception {
        // 8000 samples a second at 2 bytes each is 16 bytes per millisecond, so 8000 ms gives
        // 128000 data bytes after the 44-byte header.
        int data = 8000 * 2 * ms / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // A PCM header: the RIFF size is the file length minus 8 (36 + data), then a 16-byte fmt
        // chunk with format 1, one channel, 8000 Hz, 16000 bytes a second, block align 2 and 16
        // bits, then the data chunk's length. allocate leaves the data bytes at zero, so the sound
        // is silence.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array());
        }
        return f;
    }

    /** The device's decoder for the run: a RIFF file plays for its data length, anything else fails to open. */
    static ShadowMediaPlayer.MediaInfo probe(String path) {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            byte[] head = new byte[44];
            f.readFully(head);
            if (!new String(head, 0, 4).equals("RIFF")) return null;
            // The data length sits at offset 40; divided by 16 bytes per millisecond it gives the
            // duration, so 128000 bytes make 8000 ms, with no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt(40) / 16, 0);
        } catch (Exception e) {
            // The 9-byte broken file is shorter than 44 bytes, so readFully throws and it ends up
            // here, treated like any file that is not RIFF.
            return null;
        }
    }

    @Before
    public void files() throws Exception {
        context = RuntimeEnvironment.getApplication();
        resetStatics(); // a main screen of an earlier test class may still be set as the player's listener
        File dir = context.getFilesDir();
        File broken = new File(dir, "broken.mp3");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not audio".getBytes());
        }
        tracks.add(new TrackInfo4("One", wav(dir, "one.wav", 8000).getPath()));
        tracks.add(new TrackInfo4("Two", wav(dir, "two.wav", 6000).getPath()));
        tracks.add(new TrackInfo4("Broken", broken.getPath()));
        for (TrackInfo4 t : tracks) {
            // The shadow player looks media up by data source, so each file is registered under
            // the one built from its own path.
            DataSource ds = DataSource.toDataSource(context, Uri.parse(t.filePath));
            ShadowMediaPlayer.MediaInfo info = probe(t.filePath);
            if (info != null) ShadowMediaPlayer.addMediaInfo(ds, info);
            else ShadowMediaPlayer.addException(ds, new IOException("unreadable"));
        }
    }

    PlayerService playing() {
        // The service exists before playAt is called, and the tests read their state from this
        // instance; the looper run lets the first track start.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        PlayerService.playAt(context, tracks, 0);
        idle();
        return service;
    }

    @Test
    public void playbackThroughTheServiceItsNotificationAndTheFullPlayer() throws Exception {
        PlayerService service = playing();
        assertTrue(service.isPlaying());
        Notification n = shadowOf(service).getLastForegroundNotification();
        // The foreground notification carries the playing track's title.
        assertEquals("One", n.extras.getString(Notification.EXTRA_TITLE));
        FullPlayerActivity player = Robolectric.buildActivity(FullPlayerActivity.class).setup().get();
        assertEquals("One", player.textView.getText().toString());
        // The full player's play button toggles, so here it pauses.
        player.playButton.performClick();
        idle();
        assertFalse(service.isPlaying());
        // Action 1 plays or pauses. The test sends it, then hands its saved intent to this
        // service's onStartCommand so the command runs on the instance under test, and playback
        // resumes.
        n.actions[1].actionIntent.send();
        service.onStartCommand(shadowOf(n.actions[1].actionIntent).getSavedIntent(), 0, 2);
        assertTrue(service.isPlaying());
        player.nextButton.performClick();
        idle();
        assertEquals(1, service.currentIndex);
        assertEquals("Two", player.textView.getText().toString());
        // Seek bar progress is in milliseconds: once tracking stops, 4000 puts the service at 4000
        // ms.
        player.seekBar.setProgress(4000);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        idle();
        assertEquals(4000, service.getPosition());
        // At 4000 ms, previous restarts the current track (index 1, position 0); pressed again at
        // the start, it steps back to index 0.
        player.previousButton.performClick();
        idle();
        assertEquals(1, service.currentIndex);
        assertEquals(0, service.getPosition());
        player.previousButton.performClick();
        idle();
        assertEquals(0, service.currentIndex);
        // Track 2 is the broken file: opening fails, playback stops with the cant_play toast, the
        // session reports STATE_STOPPED, and the notification's action 1 shows ">".
        service.playAt(2);
        idle();
        assertFalse(service.isPlaying());
        assertEquals(context.getString(R.string.cant_play), ShadowToast.getTextOfLatestToast());
        assertEquals(PlaybackState.STATE_STOPPED, ((PlaybackState) ReflectionHelpers.getField(service.mediaSession, "mPlaybackState")).getState());
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        assertEquals(">", shadowOf(nm).getAllNotifications().get(0).actions[1].title);
    }

    @Test
    public void aLibrarySelectionPlaysFromTheChosenTrackWhoseRowThenPauses() {
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the list rows for One and Two.
        main.allEntries.addAll(tracks.subList(0, 2)); // the store's JSON keys are hidden literals
        main.buildUi();
        // Child 0 of the list holds the selection controls (3 leaves the selection, 4 plays it),
        // so the track rows follow it and "Two" is at index 2.
        child(main.listLayout, 2).performLongClick(); // select "Two"
        child(main.listLayout, 0, 4).performClick(); // play the selection
        idle();
        assertEquals("Two", service.getCurrentItem().title);
        child(main.listLayout, 0, 3).performClick(); // leave the selection
        // Out of selection mode, a click on the row that is playing pauses it, and the current
        // item stays "Two".
        child(main.listLayout, 2).performClick(); // the playing row
        idle();
        assertFalse(service.isPlaying());
        assertEquals("Two", service.getCurrentItem().title);
    }

    /**
     * Picks an item in the latest dialog, then lets the looper handle the choice.
     */
    static void choose(int item) {
        shadowOf(dialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void playerMenuShuffleRepeatSpeedSleepLoopAndFavourite() {
        PlayerService service = playing();
        FullPlayerActivity player = Robolectric.buildActivity(FullPlayerActivity.class).setup().get();
        // Shuffle toggles: the first click turns it on, the second turns it off again.
        player.shuffleButton.performClick();
        assertTrue(service.shuffle);
        player.shuffleButton.performClick();
        // Two repeat clicks leave playMode at 2.
        player.repeatButton.performClick();
        player.repeatButton.performClick();
        assertEquals(2, service.playMode);
        // The extra controls share the like button's parent and are reached by position, children
        // 1 to 3.
        ViewGroup extras = (ViewGroup) player.likeButton.getParent();
        extras.getChildAt(2).performClick();
        // Item 5 of child 2's list raises no toast; item 2 is picked after it.
        choose(5);
        assertEquals(0, ShadowToast.shownToastCount());
        extras.getChildAt(2).performClick();
        choose(2);
        // Child 1 sets the loop: the first click marks one point and the second, 2.5 s later,
        // completes it.
        extras.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        extras.getChildAt(1).performClick();
        assertTrue(service.hasLoop());
        // 1.5 s later playback is still before loopEnd, which the test takes as the loop at work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(service.getPosition() < service.loopEnd);
        // Liking the playing track adds its path to the entries of store 0.
        player.likeButton.performClick();
        assertTrue(new PlaybackHistoryStore(context, 0).loadEntries().contains(tracks.get(0).filePath));
        // Child 3 sets the sleep end: item 1 puts it more than 14 minutes ahead, and item 0 clears
        // it to 0.
        extras.getChildAt(3).performClick();
        choose(1);
        assertTrue(service.sleepEndTime > System.currentTimeMillis() + 14 * 60000);
        extras.getChildAt(3).performClick();
        choose(0);
        assertEquals(0, service.sleepEndTime);
    }

    @Test
    public void widgetShowsTheTrackAndItsButtonDrivesTheService() throws Exception {
        PlayerService service = playing();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Creating the widget binds it to its layout, and its view already shows the playing
        // title.
        int id = shadowOf(manager).createWidget(PlayerWidget.class, R.layout.widget_player);
        View view = shadowOf(manager).getViewFor(id);
        assertEquals("One", ((TextView) view.findViewById(R.id.wTitle)).getText().toString());
        // The click starts a service command; the test takes the recorded intent and hands it to
        // the service, which pauses.
        view.findViewById(R.id.wPlay).performClick();
        Intent command = shadowOf((Application) context).getNextStartedService();
        service.onStartCommand(command, 0, 3);
        assertFalse(service.isPlaying());
    }

    @Test
    public void sessionPlayOnlyStartsPauseOnlyPausesAndTheWidgetFollows() {
        // The widget exists before playback starts, so the title it shows has to come from updates
        // the service sends later.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = shadowOf(manager).createWidget(PlayerWidget.class, R.layout.widget_player);
        PlayerService service = playing();
        TextView title = shadowOf(manager).getViewFor(id).findViewById(R.id.wTitle);
        assertEquals("One", title.getText().toString());
        // The session wraps the app's callback, and the inner mCallback of the session's own
        // mCallback is the app's MediaSession.Callback, reached by reflection.
        MediaSession.Callback session = ReflectionHelpers.getField(ReflectionHelpers.getField(service.mediaSession, "mCallback"), "mCallback");
        session.onPlay();
        assertTrue(service.isPlaying());
        // Pause twice and play twice: each holds its state and does not toggle.
        session.onPause();
        session.onPause();
        assertFalse(service.isPlaying());
        session.onPlay();
        session.onPlay();
        assertTrue(service.isPlaying());
        // Skipping moves to "Two", and the widget's title follows.
        session.onSkipToNext();
        idle();
        assertEquals("Two", title.getText().toString());
    }

    @Test
    public void equalizerPresetOfBothPlayerMenusReachesEachTrackThatPlays() {
        PlayerService service = playing();
        FullPlayerActivity player = Robolectric.buildActivity(FullPlayerActivity.class).setup().get();
        // The equalizer control is child 2 of the first child of the play button's grandparent.
        View eq = child(player.playButton.getParent().getParent(), 0, 2);
        eq.performClick();
        // Item 1 turns a preset on, and the service holds an enabled Equalizer.
        choose(1);
        Equalizer first = service.equalizer;
        assertTrue(first.getEnabled());
        // The next track gets a new Equalizer that is still enabled, so the preset carries over.
        player.nextButton.performClick();
        idle();
        assertNotSame(first, service.equalizer);
        assertTrue(service.equalizer.getEnabled());
        eq.performClick();
        // Item 0 turns the preset off, and the service drops its Equalizer.
        choose(0);
        assertNull(service.equalizer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's long click opens a menu; item 4 leads on to a second list, where item
        // 2 enables the equalizer again.
        main.containerLayout.performLongClick();
        choose(4);
        choose(2);
        assertTrue(service.equalizer.getEnabled());
    }

    @Test
    public void aPlaylistPlayedWhileThePlayerServiceIsNotRunningPlaysOnceItStarts() {
        PlayerService.instance = null; // an earlier test's service may still be set
        // A playlist of the first two tracks, saved in store 1.
        ItemHolder list = new ItemHolder();
        for (TrackInfo4 t : tracks.subList(0, 2)) {
            list.urls.add(t.filePath);
            list.titles.add(t.filePath); // the store's JSON keys are hidden literals: the paths read back are the titles
        }
        ArrayList<ItemHolder> lists = new ArrayList<>();
        lists.add(list);
        new PlaybackHistoryStore(context, 1).saveEntries(lists);
        PlaylistsActivity screen = Robolectric.buildActivity(PlaylistsActivity.class).get(); // its onCreate stops at guarded resource ids
        screen.repository = new PlaybackHistoryStore(screen, 1); // the store onCreate sets
        // The listener's click, with no view, plays the saved list; with no service set, the
        // request can only reach one by starting it.
        new PlaylistActionListener(screen, 0, 0).onClick(null);
        Intent start = shadowOf((Application) context).getNextStartedService();
        // The service is built from the recorded start intent with create only and still plays
        // track 0, so the list is picked up at creation.
        PlayerService service = Robolectric.buildService(PlayerService.class, start).create().get();
        idle();
        assertTrue(service.isPlaying());
        assertEquals(tracks.get(0).filePath, service.getCurrentItem().filePath);
    }

    @Test
    public void aPlayingVideoGoesToPictureInPictureWhenTheUserLeaves() throws Exception {
        // The video screen opens one.wav through URL_KEY.
        Intent intent = new Intent(context, VideoPlayerActivity.class).putExtra(VideoPlayerActivity.URL_KEY, tracks.get(0).filePath);
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).create();
        // the run's audio output takes the whole track at once, so the user leaves at the moment it plays
        screen.get().playerHelper.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean playing) {
                if (playing) screen.userLeaving(); // the user leaves while the video plays
            }
        });
        // Playback starting during these steps triggers the listener's userLeaving.
        screen.start().postCreate(null).resume().visible();
        // Waits up to five seconds for the screen to be in picture-in-picture mode.
        assertTrue(Screens.waitUntil(() -> screen.get().isInPictureInPictureMode(), 5000));
    }

    @Test
    public void quickTileOpensTheApp() {
        QuickTile tile = Robolectric.buildService(QuickTile.class).create().get();
        // The tile's click starts MainActivity.
        tile.onClick();
        Intent next = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
