/*
 * Dispatches clicks on the main screen to one of many actions, chosen by the actionId fixed at
 * construction. Each branch reads or changes fields of the MainActivity it was built with, or
 * opens another screen. Some branches also drive the shared PlayerService instance or the
 * DownloadService. Most branches that change selection or history end by calling buildUi() or
 * loadData(), so the screen reflects the new state. Any actionId from 0 to 22 has its own branch,
 * and every other value resets the status area.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lantario.sunodl.R;
import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.AboutAppActivity;
import com.lantario.sunodl.ui.DonateActivity;
import com.lantario.sunodl.ui.DownloadsActivity;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.HelpActivity;
import com.lantario.sunodl.ui.HistoryActivity;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Click handler for the main screen; {@code actionId} selects which action runs.
 */
public final class MainClickListener implements View.OnClickListener {
    /**
     * This value selects the switch branch in onClick(). Values without a case fall through to the
     * default reset.
     */
    public final int actionId;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // Acts as a toggle. During a download it asks the service to stop; otherwise it starts
            // a new download.
            case 0: {
                MainActivity activity = this.activity;
                if (activity.downloading) {
                    // The stop intent is only sent when the service reports it is running. The
                    // "stopping" text is shown either way.
                    if (DownloadService.serviceRunning) {
                        Intent intent = new Intent(activity, DownloadService.class);
                        intent.setAction(DownloadService.ACTION_STOP);
                        DownloadService.startServiceSafely(activity, intent, false);
                    }
                    this.activity.infoText.setText(this.activity.getString(R.string.stopping));
                } else {
                    MainActivity.handleDownload(activity);
                }
                break;
            }
            // Clears the history. The player is released first, then the stored history key, the
            // current index, the pending path and the in-memory list are all cleared before the UI
            // is rebuilt.
            case 1: {
                MainActivity activity = this.activity;
                String tag = MainActivity.DEFAULT_TAG;
                PlayerService playerService = PlayerService.instance;
                if (playerService != null) {
                    playerService.release();
                }
                activity.updatePlayPauseIcon(false);
                activity.listener.prefs.edit().remove(HistoryStore2.storageKey).apply();
                activity.currentIndex2 = -1;
                activity.pendingPath = null;
                activity.historyList = new ArrayList<>();
                // 8 is View.GONE, which hides the container for the now empty history.
                activity.containerLayout.setVisibility(8);
                activity.buildUi();
                break;
            }
            case 2: {
                MainActivity.refreshPlayerState(activity);
                break;
            }
            // If the player has a current item (index 0 or more), it steps back. Otherwise it
            // starts from the first history entry, or does nothing when the history is empty.
            case 3: {
                MainActivity activity = this.activity;
                String tag = MainActivity.DEFAULT_TAG;
                PlayerService playerService = PlayerService.instance;
                if (playerService != null && playerService.currentIndex >= 0) {
                    playerService.skipToPrevious();
                } else if (!activity.historyList.isEmpty()) {
                    activity.selectIndex(0);
                }
                break;
            }
            // Same fallback as the previous-track branch, but it steps forward with
            // skipToNext(true).
            case 4: {
                MainActivity activity = this.activity;
                String tag = MainActivity.DEFAULT_TAG;
                PlayerService playerService = PlayerService.instance;
                if (playerService != null && playerService.currentIndex >= 0) {
                    playerService.skipToNext(true);
                } else if (!activity.historyList.isEmpty()) {
                    activity.selectIndex(0);
                }
                break;
            }
            // Cases 5 to 13 and 20 only open another screen. Cases 6 and 9 both open help, 7 and
            // 11 both open donate, and 8 and 20 both open settings.
            case 5: {
                Context context = this.activity;
                context.startActivity(new Intent(context, HistoryActivity.class));
                break;
            }
            case 6: {
                Context context = this.activity;
                context.startActivity(new Intent(context, HelpActivity.class));
                break;
            }
            case 7: {
                Context context = this.activity;
                context.startActivity(new Intent(context, DonateActivity.class));
                break;
            }
            case 8: {
                Context context = this.activity;
                context.startActivity(new Intent(context, SettingsActivity.class));
                break;
            }
            case 9: {
                Context context = this.activity;
                context.startActivity(new Intent(context, HelpActivity.class));
                break;
            }
            case 10: {
                Context context = this.activity;
                context.startActivity(new Intent(context, FullPlayerActivity.class));
                break;
            }
            case 11: {
                Context context = this.activity;
                context.startActivity(new Intent(context, DonateActivity.class));
                break;
            }
            case 12: {
                Context context = this.activity;
                context.startActivity(new Intent(context, DownloadsActivity.class));
                break;
            }
            case 13: {
                Context context = this.activity;
                context.startActivity(new Intent(context, AboutAppActivity.class));
                break;
            }
            // Selects everything by adding each history entry's filePath to selectedIds. Paths
            // already present are not added twice because the set is a HashSet. The UI is then
            // rebuilt once.
            case 14: {
                MainActivity activity = this.activity;
                int i = 0;
                while (i < activity.historyList.size()) {
                    MainActivity activity2 = this.activity;
                    activity2.selectedIds.add(((TrackInfo4) activity2.historyList.get(i)).filePath);
                    i++;
                }
                this.activity.buildUi();
                break;
            }
            // Adds the selection to a list chosen in a dialog. With an empty selection it does
            // nothing.
            case 15: {
                MainActivity activity = this.activity;
                if (!activity.selectedIds.isEmpty()) {
                    PlaybackHistoryStore playbackHistoryStore = new PlaybackHistoryStore(activity, 1);
                    ArrayList entries = playbackHistoryStore.loadEntries();
                    // With no stored entries, one default entry is created, saved and reloaded, so
                    // the dialog always has at least one item.
                    if (entries.isEmpty()) {
                        String defaultName = StringDecoder.decode("", "");
                        ArrayList entries2 = playbackHistoryStore.loadEntries();
                        ItemHolder itemHolder = new ItemHolder();
                        itemHolder.name = defaultName;
                        entries2.add(itemHolder);
                        playbackHistoryStore.saveEntries(entries2);
                        entries.addAll(playbackHistoryStore.loadEntries());
                    }
                    // The dialog items are shown in the same order as entries, so
                    // DialogClickHandler can map a clicked position back to an entry.
                    String[] names = new String[entries.size()];
                    for (int i = 0; i < entries.size(); i++) {
                        names[i] = ((ItemHolder) entries.get(i)).name;
                    }
                    DialogFactory.createBuilder(activity)
                            .setTitle(R.string.pl_add_sel)
                            .setItems(names, new DialogClickHandler(activity, playbackHistoryStore, 3))
                            .show();
                }
                break;
            }
            // Removes each selected path through the activity's listener, then clears the
            // selection and reloads the data with ready set to false.
            case 16: {
                MainActivity activity = this.activity;
                for (String filePath : (HashSet<String>) activity.selectedIds) {
                    activity.listener.removeEntry(filePath);
                }
                activity.selectedIds.clear();
                activity.ready = false;
                activity.loadData();
                break;
            }
            case 17: {
                MainActivity.startPlayback(activity);
                break;
            }
            // Leaves selection mode: it resets ready, empties the selection and rebuilds the UI.
            case 18: {
                MainActivity activity = this.activity;
                activity.ready = false;
                activity.selectedIds.clear();
                activity.buildUi();
                break;
            }
            case 19: {
                MainActivity activity = this.activity;
                // Each click adds 120; for example, 0 becomes 120, then 240.
                activity.sessionTimeout += 120;
                activity.buildUi();
                break;
            }
            case 20: {
                Context context = this.activity;
                context.startActivity(new Intent(context, SettingsActivity.class));
                break;
            }
            case 21: {
                String tag = MainActivity.DEFAULT_TAG;
                activity.pasteClipboardText();
                break;
            }
            case 22: {
                activity.inputField.setText("");
                break;
            }
            // Resets the status area. It clears the clipboard, info and error texts, sets the
            // progress to 0 and hides both the progress and loading views (8 is View.GONE).
            default: {
                MainActivity activity = this.activity;
                activity.clipboardTextView.setText("");
                activity.infoText.setText(activity.getString(R.string.ready));
                activity.errorText.setText("");
                activity.progressView.setProgress(0);
                activity.progressView.setVisibility(8);
                activity.loadingView.setVisibility(8);
                break;
            }
        }
    }
}
