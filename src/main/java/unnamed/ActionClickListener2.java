/*
 * Handles clicks for two unrelated screens, picked by `mode` in the constructor. The same four
 * fields hold different objects in each mode, and `onClick` casts them accordingly. In mode 0
 * (settings), it opens a single-choice dialog of folder choices with the stored choice
 * preselected, and an `ActionClickListener` built around this instance handles the pick. In the
 * editor mode, it checks the inputs and writes the edited title, artist and album to up to three
 * places: a JSON history in preferences, the tags embedded in the file, and a content-resolver
 * row. It then updates the track that is playing, if it is the same one, and reports the outcome
 * with a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.MetaEditorActivity;
import com.lantario.sunodl.ui.SettingsActivity;

import java.io.File;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the settings branch; any other value, including the editor's 1, falls to the
     * default editor branch.
     */
    public final int mode;
    /**
     * Holds the `MetaEditorActivity` in editor mode and the summary `TextView` in settings mode.
     */
    public final KeyEvent.Callback anchor;
    /**
     * Holds the `SettingsActivity` in settings mode and the title `EditText` in editor mode.
     */
    public final KeyEvent.Callback owner;
    public final Object input;
    public final Object extra;

    /**
     * Editor-mode constructor: the activity goes in `anchor`, and the title, artist and album
     * fields go in `owner`, `input` and `extra`.
     */
    public ActionClickListener2(MetaEditorActivity activity, EditText titleInput, EditText artistInput, EditText albumInput) {
        this.mode = 1;
        this.anchor = activity;
        this.owner = titleInput;
        this.input = artistInput;
        this.extra = albumInput;
    }

    /**
     * Settings-mode constructor: the activity goes in `owner`, the choices in `input`, the store
     * in `extra` and the summary view in `anchor`.
     */
    public ActionClickListener2(SettingsActivity activity, String[] folderChoices, SettingsStore preferences, TextView summaryView) {
        this.mode = 0;
        this.owner = activity;
        this.input = folderChoices;
        this.extra = preferences;
        this.anchor = summaryView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SettingsActivity host = (SettingsActivity) this.owner;
                AlertDialog.Builder dialog = DialogFactory.createBuilder(host).setTitle(R.string.set_folder_rule);
                
                SettingsStore prefs = (SettingsStore) this.extra;
                // A stored index outside 0..4 is treated as 1, so a stray value such as 7
                // preselects the second item instead.
                int current = prefs.prefs.getInt(SettingsStore.keyOwner, 1);
                if (current < 0 || current > 4) {
                    current = 1;
                }
                
                String[] items = (String[]) this.input;
                // The dialog listener gets this instance, so it can reach the store, choices and
                // summary view held in the fields.
                ActionClickListener listener = new ActionClickListener(this, 0);
                dialog.setSingleChoiceItems(items, current, listener)
                      .setNegativeButton(R.string.cancel, (android.content.DialogInterface.OnClickListener) null)
                      .show();
                break;
            default:
                MetaEditorActivity activity = (MetaEditorActivity) this.anchor;
                String editTitle = ((EditText) this.owner).getText().toString().trim();
                String editArtist = ((EditText) this.input).getText().toString().trim();
                String editAlbum = ((EditText) this.extra).getText().toString().trim();
                
                // An empty `metaTitle` means the editor has no track to update. This is checked
                // before the title, so that message takes priority.
                if (activity.metaTitle.length() == 0) {
                    Toast.makeText(activity, R.string.meta_no_track, 0).show();
                } else if (editTitle.length() == 0) {
                    Toast.makeText(activity, R.string.meta_need_title, 0).show();
                } else {
                    HistoryStore2 historyStore = new HistoryStore2(activity);
                    String targetUri = activity.metaTitle;
                    
                    boolean dbUpdated = false;
                    synchronized (historyStore) {
                        if (targetUri != null && targetUri.length() != 0) {
                            try {
                                // Reads the whole history as one JSON array string. A parse
                                // failure lands in the catch and leaves `dbUpdated` false.
                                String rawJson = historyStore.prefs.getString(HistoryStore2.storageKey, StringDecoder.decode("", ""));
                                JSONArray rootArray = new JSONArray(rawJson);
                                boolean entryFound = false;
                                
                                // Looks for the first record whose key field equals the track URI.
                                // Only that record is changed, and `break` stops the scan after
                                // saving.
                                for (int i = 0; i < rootArray.length(); i++) {
                                    JSONObject record = rootArray.getJSONObject(i);
                                    if (targetUri.equals(record.optString(StringDecoder.decode("", ""), ""))) {
                                        entryFound = true;
                                        record.put(StringDecoder.decode("", ""), editTitle);
                                        
                                        String safeArtist = editArtist == null ? "" : editArtist;
                                        record.put(StringDecoder.decode("", ""), safeArtist);
                                        
                                        String safeAlbum = editAlbum == null ? "" : editAlbum;
                                        record.put(StringDecoder.decode("", ""), safeAlbum);
                                        
                                        // Writes the modified record back at the same index, then
                                        // persists the full array.
                                        rootArray.put(i, record);
                                        historyStore.prefs.edit().putString(HistoryStore2.storageKey, rootArray.toString()).apply();
                                        break;
                                    }
                                }
                                
                                // When no record matches, a new record is appended with the title,
                                // URI, artist, album, an empty string, 0 and the current time.
                                if (!entryFound) {
                                    JSONObject newRecord = new JSONObject();
                                    newRecord.put(StringDecoder.decode("", ""), editTitle);
                                    newRecord.put(StringDecoder.decode("", ""), targetUri);
                                    
                                    String safeArtist = editArtist == null ? "" : editArtist;
                                    newRecord.put(StringDecoder.decode("", ""), safeArtist);
                                    
                                    String safeAlbum = editAlbum == null ? "" : editAlbum;
                                    newRecord.put(StringDecoder.decode("", ""), safeAlbum);
                                    
                                    newRecord.put(StringDecoder.decode("", ""), "");
                                    newRecord.put(StringDecoder.decode("", ""), 0);
                                    newRecord.put(StringDecoder.decode("", ""), System.currentTimeMillis());
                                    
                                    rootArray.put(newRecord);
                                    historyStore.prefs.edit().putString(HistoryStore2.storageKey, rootArray.toString()).apply();
                                }
                                // Set both when a record was updated and when one was appended.
                                // Any exception thrown by the JSON calls resets it to false.
                                dbUpdated = true;
                            } catch (Exception e) {
                                dbUpdated = false;
                            }
                        }
                    }

                    // A file is used only when the URI's scheme equals a fixed scheme string. A
                    // parse error or a null path leaves `targetFile` null.
                    File targetFile = null;
                    try {
                        Uri sourceUri = Uri.parse(activity.metaTitle);
                        if (StringDecoder.decode("", "").equals(sourceUri.getScheme())) {
                            String rawPath = sourceUri.getPath();
                            if (rawPath != null) {
                                targetFile = new File(rawPath);
                            }
                        }
                    } catch (Exception e) {
                        targetFile = null;
                    }

                    boolean fileUpdated = false;
                    if (targetFile != null) {
                        if (targetFile.exists()) {
                            // Lowercasing with `Locale.US` makes the suffix test case-insensitive
                            // whatever the device locale.
                            String lowerPath = targetFile.getName().toLowerCase(Locale.US);
                            
                            if (lowerPath.endsWith(StringDecoder.decode("", ""))
                                    || lowerPath.endsWith(StringDecoder.decode("", ""))
                                    || lowerPath.endsWith(StringDecoder.decode("", ""))) {
                                // A fresh `DownloadRecord` carries only the three edited fields
                                // into `embedMetadata`. Its boolean result becomes `fileUpdated`.
                                DownloadRecord dummyItem = new DownloadRecord();
                                dummyItem.title = editTitle;
                                dummyItem.artist = editArtist;
                                dummyItem.album = editAlbum;
                                
                                try {
                                    fileUpdated = HttpClient2.embedMetadata(targetFile, dummyItem, null);
                                } catch (Exception ignored) {
                                    fileUpdated = false;
                                }
                            }
                        }
                    }

                    boolean mediaStoreUpdated = false;
                    try {
                        Uri contentUri = Uri.parse(activity.metaTitle);
                        // The content-resolver update runs only for URIs with another fixed scheme
                        // string.
                        if (StringDecoder.decode("", "").equals(contentUri.getScheme())) {
                            ContentValues updateValues = new ContentValues();
                            // Title is always written. Artist and album are written only when
                            // non-empty, so blank inputs leave the existing column values as they
                            // are.
                            updateValues.put(MetaEditorActivity.labelSubtitle, editTitle);
                            
                            if (editArtist.length() > 0) {
                                updateValues.put(MetaEditorActivity.labelArtist, editArtist);
                            }
                            
                            if (editAlbum.length() > 0) {
                                updateValues.put(MetaEditorActivity.labelAlbum, editAlbum);
                            }
                            
                            int rowsAffected = activity.getContentResolver().update(contentUri, updateValues, null, null);
                            // Counts as success only if at least one row changed.
                            mediaStoreUpdated = rowsAffected > 0;
                        }
                    } catch (Exception e) {
                        mediaStoreUpdated = false;
                    }

                    // `instance` is null when the service is not running. The patch applies only
                    // when the current item's path equals this editor's URI.
                    PlayerService playerService = PlayerService.instance;
                    if (playerService != null) {
                        TrackInfo4 activeTrack = playerService.getCurrentItem();
                        if (activeTrack != null && activity.metaTitle.equals(activeTrack.filePath)) {
                            activeTrack.title = editTitle;
                            activeTrack.artist = editArtist;
                            activeTrack.album = editAlbum;
                            
                            // Refreshes the session metadata and the notification so the new tags
                            // show without restarting playback.
                            playerService.updateMediaMetadata();
                            playerService.updateNotification();
                            
                            Callback serviceCallback = PlayerService.listener;
                            if (serviceCallback != null) {
                                int activeIdx = playerService.currentIndex;
                                // The bounds check stops an empty queue or a stale index from
                                // reaching `queue.get`.
                                if (activeIdx >= 0 && activeIdx < playerService.queue.size()) {
                                    int queueIdx = playerService.currentIndex;
                                    TrackInfo4 queueTrack = (TrackInfo4) playerService.queue.get(queueIdx);
                                    serviceCallback.onTrackChanged(queueTrack.title, queueIdx);
                                }
                            }
                        }
                    }

                    // Any one success closes the editor. The full "saved" message needs the file
                    // tags written, otherwise a partial message is shown. If all three fail, the
                    // activity stays open.
                    if (dbUpdated || fileUpdated || mediaStoreUpdated) {
                        int messageRes = fileUpdated ? R.string.meta_saved : R.string.meta_saved_partial;
                        Toast.makeText(activity, messageRes, 0).show();
                        activity.finish();
                    } else {
                        Toast.makeText(activity, R.string.meta_failed, 0).show();
                    }
                }
                break;
        }
    }
}
