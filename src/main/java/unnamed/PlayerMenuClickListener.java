/*
 * Dispatches the full player screen's buttons by an action code fixed at construction, mostly
 * acting on the shared PlayerService.instance and doing nothing when no service is running. Picker
 * actions for sleep timer, speed and a list supplied by the activity only build a dialog and pass
 * the choice on to a ChoiceClickListener or ActionClickListener. The remaining actions act at
 * once: setting A-B loop points, sharing or editing the current track, toggling like and shuffle,
 * play/pause, opening the queue and cycling the play mode. Several of them then call updateViews
 * so the screen matches the service's new state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lantario.sunodl.R;
import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.MetaEditorActivity;
import com.lantario.sunodl.ui.QueueActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class PlayerMenuClickListener implements View.OnClickListener {
    public final FullPlayerActivity activity;
    public final int action;

    public PlayerMenuClickListener(FullPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Scratch values shared across cases; i stays 0 and only seeds the label loop in case 1.
        TrackInfo4 currentItem = null;
        String currentTitle = null;
        int i = 0;
        switch (action) {
            case 0: {
                FullPlayerActivity activity = this.activity;
                activity.getClass();
                PlayerService service = PlayerService.instance;

                if (service != null) {
                    // Sleep timer choices in minutes, where 0 is shown as off; each label is built
                    // from the entry at the same index, and the same array goes to the
                    // ChoiceClickListener with code 2, so label i lines up with values[i].
                    final int[] values = {0, 15, 30, 45, 60, 90};
                    String[] labels = new String[]{
                            activity.getString(R.string.p_off),
                            activity.getString(R.string.p_minutes, Integer.valueOf(values[1])),
                            activity.getString(R.string.p_minutes, Integer.valueOf(values[2])),
                            activity.getString(R.string.p_minutes, Integer.valueOf(values[3])),
                            activity.getString(R.string.p_minutes, Integer.valueOf(values[4])),
                            activity.getString(R.string.p_minutes, Integer.valueOf(values[5]))
                    };

                    DialogFactory.createBuilder(activity)
                            .setItems(labels, new ChoiceClickListener(activity, service, values, 2))
                            .show();
                }
                return;
            }

            case 1: {
                FullPlayerActivity activity1 = this.activity;
                activity1.getClass();
                PlayerService service = PlayerService.instance;

                if (service != null) {
                    // Playback speed multipliers; labels are formatted with Locale.US so the
                    // decimal separator does not follow the device locale, and label j lines up
                    // with values[j] for the ChoiceClickListener with code 3.
                    final float[] values = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
                    String[] labels = new String[values.length];

                    int j = i;
                    for (int len = values.length; j < len; j++) {
                        labels[j] = String.format(Locale.US, StringDecoder.decode("", ""), Float.valueOf(values[j]));
                    }

                    DialogFactory.createBuilder(activity1)
                            .setItems(labels, new ChoiceClickListener(activity1, service, values, 3))
                            .show();
                }
                return;
            }

            case 2: {
                FullPlayerActivity activity2 = activity;
                // The list entries come from the activity itself, and the chosen item is handled
                // by an ActionClickListener with code 1.
                final String[] labels = activity2.getLabels();
                DialogFactory.createBuilder(activity2)
                        .setItems(labels, new ActionClickListener(activity2, 1))
                        .show();
                return;
            }

            case 3: {
                FullPlayerActivity activity3 = this.activity;
                activity3.getClass();
                PlayerService playerService = PlayerService.instance;

                if (playerService != null) {
                    // Repeated taps cycle through three states: with a loop set, a tap clears both
                    // ends to -1; otherwise activity.currentIndex holds a pending A point, where a
                    // negative value means none is pending yet.
                    if (playerService.hasLoop()) {
                        playerService.loopStart = -1;
                        playerService.loopEnd = -1;
                        Toast.makeText(activity3, R.string.p_ab_cleared, Toast.LENGTH_SHORT).show();
                    } else {
                        int offset = activity3.currentIndex;
                        if (offset < 0) {
                            // First tap: the current position becomes A, stored in the service and
                            // also in the activity so the next tap knows A is waiting.
                            offset = playerService.getPosition();
                            activity3.currentIndex = offset;
                            playerService.loopStart = offset;
                            Toast.makeText(activity3, R.string.p_ab_a_set, Toast.LENGTH_SHORT).show();
                        } else {
                            offset = playerService.getPosition();
                            // Second tap: B must be more than 1000 past A in getPosition's units;
                            // with A at 5000, a tap at 5800 is rejected and A stays pending, while
                            // 6200 sets the end and clears the pending A.
                            if (offset <= activity3.currentIndex + 1000) {
                                Toast.makeText(activity3, R.string.p_ab_too_short, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            playerService.loopEnd = offset;
                            activity3.currentIndex = -1;
                            Toast.makeText(activity3, R.string.p_ab_b_set, Toast.LENGTH_SHORT).show();
                        }
                    }
                    activity3.updateViews();
                }
                return;
            }

            case 4: {
                PlayerService playerService1 = PlayerService.instance;
                if (playerService1 != null) {
                    FullPlayerActivity ctx = this.activity;
                    String path = playerService1.getCurrentPath();
                    // The title is read only for a valid queue index; otherwise the share text and
                    // chooser title stay null.
                    if (playerService1.currentIndex >= 0 && playerService1.currentIndex < playerService1.queue.size()) {
                        currentTitle = ((TrackInfo4) playerService1.queue.get(playerService1.currentIndex)).title;
                    }
                    try {
                        String str = currentTitle;
                        String content = StringDecoder.decode("", "");
                        Intent share = new Intent(content);
                        share.setType(StringDecoder.decode("", ""));
                        File file;
                        // Paths with the first prefix are attached directly as parsed URIs; other
                        // paths become a File, with the second prefixed form converted to its path
                        // first, and are exposed through FileProvider. Flag 1 grants the receiver
                        // read permission on the attached URI.
                        if (path != null && path.startsWith(StringDecoder.decode("", ""))) {
                            share.putExtra(StringDecoder.decode("", ""), Uri.parse(path));
                            share.addFlags(1);
                        } else if (path != null) {
                            if (path.startsWith(StringDecoder.decode("", ""))) {
                                path = Uri.parse(path).getPath();
                            }
                            file = new File(path);
                            share.putExtra(StringDecoder.decode("", ""), FileProvider.getUriForFile(ctx, "com.lantario.sunodl.files", file));
                            share.addFlags(1);
                        }
                        share.putExtra(StringDecoder.decode("", ""), str);
                        ctx.startActivity(Intent.createChooser(share, str));
                    } catch (Exception e) {
                        Toast.makeText(ctx, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }

            case 5: {
                PlayerService service = PlayerService.instance;
                if (service != null) {
                    currentItem = service.getCurrentItem();
                }
                // The editor opens even with no current track; in that case no extras are
                // attached.
                Intent editor = new Intent(this.activity, MetaEditorActivity.class);

                if (currentItem != null) {
                    editor.putExtra(StringDecoder.decode("", ""), currentItem.filePath);
                    editor.putExtra(StringDecoder.decode("", ""), currentItem.title);
                    editor.putExtra(StringDecoder.decode("", ""), currentItem.artist);
                    editor.putExtra(StringDecoder.decode("", ""), currentItem.album);
                }
                this.activity.startActivity(editor);
                return;
            }

            case 6:
                activity.finish();
                return;

            case 7: {
                Context ctx2 = this.activity;
                ctx2.startActivity(new Intent(ctx2, QueueActivity.class));
                return;
            }

            case 8: {
                PlayerService playerService2 = PlayerService.instance;
                if (playerService2 != null) {
                    String path = playerService2.getCurrentPath();
                    if (path != null) {
                        // After the path is toggled in the store, a fresh store is read back, and
                        // the like button is tinted by whether the path is now in the list.
                        new PlaybackHistoryStore(this.activity, 0).toggleRecent(path);
                        FullPlayerActivity activity = this.activity;
                        activity.getClass();
                        boolean liked = new PlaybackHistoryStore(activity, 0).loadEntries().contains(path);
                        activity.setButtonTint(activity.likeButton, liked);
                    }
                }
                return;
            }

            case 9: {
                PlayerService playerService2 = PlayerService.instance;
                if (playerService2 != null) {
                    boolean currentFlag = playerService2.shuffle;
                    playerService2.setShuffleEnabled(!currentFlag);
                    this.activity.updateViews();
                }
                return;
            }

            case 10: {
                PlayerService playerService2 = PlayerService.instance;
                if (playerService2 != null) {
                    playerService2.togglePlayPause();
                } else {
                    // With no running service, playback starts from the first stored entry; an
                    // empty list shows a toast and returns before updateViews.
                    HistoryStore2 historyStore = new HistoryStore2(activity);
                    ArrayList entries = historyStore.loadEntries();
                    if (entries.isEmpty()) {
                        Toast.makeText(activity, R.string.music_empty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PlayerService.playAt(activity, entries, 0);
                }
                this.activity.updateViews();
                return;
            }

            default: {
                PlayerService playerService2 = PlayerService.instance;
                if (playerService2 != null) {
                    // Every code above 10 lands here; the mode cycles 0, 1, 2 and back, so mode 2
                    // becomes (2 + 1) % 3 = 0.
                    int nextMode = (playerService2.playMode + 1) % 3;
                    playerService2.setPlayMode(nextMode);
                    this.activity.updateViews();
                }
                return;
            }
        }
    }

}
