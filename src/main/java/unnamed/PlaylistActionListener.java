/*
 * Handles the buttons of one saved-playlist row, chosen by actionId: 0 plays the list, 1 copies it
 * to the clipboard as text, and anything else deletes it. Each branch reloads the lists from the
 * activity's repository and uses position as an index into that fresh copy. An index that is out
 * of range is therefore skipped rather than throwing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.PlaylistsActivity;

import java.util.ArrayList;

public final class PlaylistActionListener implements View.OnClickListener {

    public final int actionId;
    public final PlaylistsActivity activity;
    public final int position;

    public PlaylistActionListener(PlaylistsActivity playlistsActivity, int position, int actionId) {
        this.actionId = actionId;
        this.activity = playlistsActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                PlaylistsActivity playActivity = this.activity;
                int pos = this.position;
                ArrayList<ItemHolder> lists0 = playActivity.repository.loadEntries();
                if (pos < 0) return;
                if (pos >= lists0.size()) return;
                ItemHolder holder = lists0.get(pos);
                ArrayList<TrackInfo4> songs = new ArrayList<TrackInfo4>();
                int i2 = 0;
                while (i2 < holder.urls.size()) {
                    // Each URL becomes a track, and when titles is shorter than urls the missing
                    // titles are empty strings.
                    songs.add(new TrackInfo4(i2 < holder.titles.size() ? holder.titles.get(i2) : "", holder.urls.get(i2)));
                    i2++;
                }
                if (songs.isEmpty()) {
                    // A list with no URLs shows pl_empty and starts nothing.
                    Toast.makeText(playActivity, R.string.pl_empty, 0).show();
                } else {
                    // start the player service, then hand the queue to it: at once if it is running, else
                    // as the pending queue that it plays once it is created
                    Intent intent = new Intent(playActivity, PlayerService.class);
                    try {
                        // From API 26 on, the service is started through ForegroundServices.start.
                        // Any exception from starting is swallowed, and playAt still runs,
                        // beginning at index 0.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ForegroundServices.start(playActivity, intent);
                        } else {
                            playActivity.startService(intent);
                        }
                    } catch (Exception ignored) {
                    }
                    PlayerService.playAt(playActivity, songs, 0);
                }
                return;
            case 1:
                PlaylistsActivity exportActivity = this.activity;
                int pos2 = this.position;
                ArrayList<ItemHolder> lists1 = exportActivity.repository.loadEntries();
                // An out-of-range position leaves the text empty, yet that empty text is still
                // copied and m3u_ok is still shown.
                String m3u = "";
                if (pos2 >= 0) {
                    if (pos2 < lists1.size()) {
                        // The text begins with a decoded header. Each track then adds a line
                        // holding a decoded prefix and its title (empty if missing), followed by a
                        // line with its URL, and every line ends in a newline.
                        StringBuilder m3uBuilder = new StringBuilder(StringDecoder.decode("", ""));
                        ItemHolder holder2 = lists1.get(pos2);
                        int i = 0;
                        while (i < holder2.urls.size()) {
                            String title = StringDecoder.decode("", "");
                            m3uBuilder.append(title);
                            ArrayList<String> titles = holder2.titles;
                            String titleRef = i < titles.size() ? titles.get(i) : "";
                            m3uBuilder.append(titleRef);
                            String newline = "\n";
                            m3uBuilder.append(newline);
                            m3uBuilder.append(holder2.urls.get(i));
                            m3uBuilder.append(newline);
                            i++;
                        }
                        m3u = m3uBuilder.toString();
                    }
                }
                ClipboardManager cm = (ClipboardManager) exportActivity.getSystemService(StringDecoder.decode("", ""));
                if (cm != null) {
                    String label = StringDecoder.decode("", "");
                    ClipData clip = ClipData.newPlainText(label, m3u);
                    cm.setPrimaryClip(clip);
                }
                Toast.makeText(exportActivity, R.string.m3u_ok, 0).show();
                return;
            default:
                PlaylistsActivity deleteActivity = this.activity;
                PlaybackHistoryStore store = deleteActivity.repository;
                ArrayList<ItemHolder> lists2 = store.loadEntries();
                // Removal and saving happen only for a valid index, but the list is refreshed
                // either way.
                if (this.position >= 0 && this.position < lists2.size()) {
                    int removeIdx = this.position;
                    lists2.remove(removeIdx);
                    store.saveEntries(lists2);
                }
                deleteActivity.refresh();
        }
    }
}
