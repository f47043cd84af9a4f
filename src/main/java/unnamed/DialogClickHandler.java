/*
 * Routes clicks from many different dialogs through one listener. The int type picked at
 * construction chooses a branch of onClick, and target and argument carry whatever objects that
 * branch casts them to, such as an activity, an EditText, a player service or a store. Each branch
 * reads the clicked index or the typed text and writes the result into a store or into shared
 * preferences. It then refreshes the owning screen or shows a toast. Some branches open a
 * follow-up list dialog with its own listener. The type and the kinds of object passed in must
 * match what the chosen branch casts to, or the cast throws.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.PlaylistsActivity;
import com.lantario.sunodl.ui.SettingsActivity;
import com.lantario.sunodl.ui.WatchlistActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Second object a branch needs. For most types it is the EditText holding the typed text, but
     * for type 7 it is the MediaTrackHandler.
     */
    public final Object argument;
    /**
     * Object the branch acts on, usually the owning activity or holder. For type 7 it is the
     * EditText.
     */
    public final Object target;
    /**
     * Selects the branch of onClick. Any value without its own case falls through to the watchlist
     * branch under default.
     */
    public final int type;

    public DialogClickHandler(final Object target, final Object argument, final int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds a type 7 listener. Here the EditText goes into target and the handler into argument,
     * the reverse of the watchlist and playlist branches.
     */
    public DialogClickHandler(final MediaTrackHandler argument, final EditText target) {
        this.type = 7;
        this.argument = argument;
        this.target = target;
    }

    /**
     * n is the position of the clicked list item, or a button constant for plain buttons. Branches
     * that only use typed text ignore it.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // type selects which dialog this listener serves
        switch (this.type) {
            // Adds the typed name to the recent list kept by the activity's loader, at most once.
            // Blank input or a name already present leaves the list unchanged, but the list is
            // repopulated either way.
            default: {
                final WatchlistActivity watchlistActivity = (WatchlistActivity) this.target;
                final PlaybackHistoryStore loader = watchlistActivity.loader;
                final String string = ((EditText) this.argument).getText().toString();
                if (string != null) {
                    String substring = string.trim();
                    // When the text starts with the decoded prefix, substring(1) drops exactly one
                    // leading character before the length check. Input made of that single
                    // character alone therefore counts as blank.
                    if (substring.startsWith(StringDecoder.decode("", ""))) {
                        substring = substring.substring(1);
                    }
                    if (substring.length() != 0) {
                        final ArrayList<String> artists = loader.loadRecent();
                        // contains uses exact string equality, so names differing only in case are
                        // kept as separate entries.
                        if (!artists.contains(substring)) {
                            artists.add(substring);
                            loader.saveEntries(artists);
                        }
                    }
                }
                watchlistActivity.populateList();
                return;
            }
            // The text field is read first. The handler's own type then picks which setting the
            // text is saved to, and each path ends by refreshing the settings views so the new
            // value shows.
            case 7: {
                final String string2 = ((EditText) this.target).getText().toString();
                final MediaTrackHandler mediaTrackHandler = (MediaTrackHandler) this.argument;
                switch (mediaTrackHandler.type) {
                    default: {
                        final SettingsClickListener settingsClickListener = (SettingsClickListener) mediaTrackHandler.target;
                        // storeValidatedKey signals failure with false, which only produces a
                        // toast. The views are refreshed regardless.
                        if (!settingsClickListener.activity.bridge.storeValidatedKey(string2)) {
                            final Context activity = settingsClickListener.activity;
                            Toast.makeText(activity, activity.getString(R.string.cookie_store_fail), 1).show();
                        }
                        settingsClickListener.activity.refreshSettingsViews();
                        break;
                    }
                    case 28: {
                        final SettingsClickListener settingsClickListener2 = (SettingsClickListener) mediaTrackHandler.target;
                        final SettingsStore bridge = settingsClickListener2.activity.bridge;
                        // Null or blank input falls back to the default locale. Either way the
                        // value is trimmed before saving, so "  en " is stored as "en".
                        final String trim = string2 != null && string2.trim().length() != 0
                                ? string2 : SettingsStore.defaultLocale;
                        bridge.prefs.edit().putString(SettingsStore.keyPathPrefix, trim.trim()).apply();
                        settingsClickListener2.activity.refreshSettingsViews();
                        break;
                    }
                    case 27: {
                        final SettingsClickListener settingsClickListener3 = (SettingsClickListener) mediaTrackHandler.target;
                        // The raw text passes through normalizePath before being written under the
                        // base path key.
                        settingsClickListener3.activity.bridge.prefs.edit().putString(SettingsStore.keyBasePath, SettingsStore.normalizePath(string2)).apply();
                        settingsClickListener3.activity.refreshSettingsViews();
                        break;
                    }
                }
                return;
            }
            // Creates a playlist named by the trimmed text and appends it to the stored list.
            // Empty text creates nothing, but the screen is refreshed in both cases. Names are not
            // checked against existing playlists.
            case 6: {
                final String trim2 = ((EditText) this.argument).getText().toString().trim();
                final PlaylistsActivity playlistsActivity = (PlaylistsActivity) this.target;
                if (trim2.length() > 0) {
                    final PlaybackHistoryStore repository = playlistsActivity.repository;
                    final ArrayList<ItemHolder> playlists = repository.loadEntries();
                    final ItemHolder item = new ItemHolder();
                    item.name = trim2;
                    playlists.add(item);
                    repository.saveEntries(playlists);
                }
                final int flags = PlaylistsActivity.flags;
                playlistsActivity.refresh();
                return;
            }
            // Player options menu. Indexes 0 and 1 change the service directly, 2 to 4 open a
            // second list dialog, 5 sets or clears the repeat range, and 6 toggles a favourite.
            case 5: {
                final PlayerService playerService = (PlayerService) this.argument;
                if (n == 0) {
                    playerService.setShuffleEnabled(!playerService.shuffle);
                } else if (n == 1) {
                    // Cycles the mode through 0, 1, 2 and back to 0. From mode 2, (2 + 1) % 3
                    // gives 0.
                    playerService.setPlayMode((playerService.playMode + 1) % 3);
                } else {
                    final MainActivity mainActivity = (MainActivity) this.target;
                    if (n == 2) {
                        final String tag = MainActivity.DEFAULT_TAG;
                        // Each label is the float value plus a decoded suffix, so the dialog index
                        // maps one to one onto this array. The array goes to the
                        // ChoiceClickListener with kind 4.
                        final float[] speeds = { 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f };
                        final String[] items = new String[6];
                        for (int i = 0; i < 6; i++) {
                            items[i] = speeds[i] + StringDecoder.decode("", "");
                        }
                        DialogFactory.createBuilder(mainActivity).setTitle(R.string.pm_speed_title)
                                .setItems(items, new ChoiceClickListener(mainActivity, playerService, speeds, 4)).show();
                    } else if (n == 3) {
                        final String tag2 = MainActivity.DEFAULT_TAG;
                        final int[] minutes = { 0, 15, 30, 45, 60, 90 };
                        final String[] items2 = new String[6];
                        for (int i = 0; i < 6; i++) {
                            // Zero minutes is labelled with the off string instead of a number.
                            // The array and kind 5 go to the ChoiceClickListener, so the picked
                            // index can be mapped back to minutes.
                            items2[i] = minutes[i] == 0 ? mainActivity.getString(R.string.off)
                                    : minutes[i] + StringDecoder.decode("", "");
                        }
                        DialogFactory.createBuilder(mainActivity).setTitle(R.string.pm_sleep_title)
                                .setItems(items2, new ChoiceClickListener(mainActivity, playerService, minutes, 5)).show();
                    } else if (n == 4) {
                        final String[] presets = { mainActivity.getString(R.string.eq_off), mainActivity.getString(R.string.eq_bass),
                                mainActivity.getString(R.string.eq_vocal), mainActivity.getString(R.string.eq_phone) };
                        // The preset list has no title. Its clicks go to a DelegateClickListener
                        // wrapping this handler with kind 4.
                        DialogFactory.createBuilder(mainActivity).setItems(presets, new DelegateClickListener(this, 4)).show();
                    } else if (n == 5) {
                        // Toggle the A-B repeat range
                        if (playerService.hasLoop()) {
                            playerService.loopStart = -1;
                            playerService.loopEnd = -1;
                        } else {
                            // The range runs from 4000 before to 8000 after the current position,
                            // clipped at 0. At position 2500 it becomes 0 to 10500, and at 60000
                            // it becomes 56000 to 68000.
                            playerService.loopStart = Math.max(0, playerService.getPosition() - 4000);
                            playerService.loopEnd = playerService.getPosition() + 8000;
                        }
                    } else if (n == 6 && playerService.getCurrentPath() != null) {
                        // The favourite store is created fresh for this call. The toast checks
                        // loadEntries after the toggle, so it reports the new state.
                        final PlaybackHistoryStore playbackHistoryStore = new PlaybackHistoryStore(mainActivity, 0);
                        playbackHistoryStore.toggleRecent(playerService.getCurrentPath());
                        final String currentPath = playerService.getCurrentPath();
                        Toast.makeText(mainActivity, playbackHistoryStore.loadEntries().contains(currentPath) ? R.string.fav_on : R.string.fav_off, 0).show();
                    }
                }
                return;
            }
            // Track context menu acting on the TrackInfo4 in argument. 0 to 2 set a system sound,
            // 3 queues a background task, 4 shares the file, 5 bookmarks the position, 6 copies
            // stored lyrics, and any higher index removes the track from history. Negative n also
            // reaches the first branch and is treated like 2.
            case 4: {
                if (n <= 2) {
                    final Context context2 = (MainActivity) this.target;
                    final TrackInfo4 trackInfo5 = (TrackInfo4) this.argument;
                    final int choice;
                    if (n == 0) {
                        choice = 1;
                    } else if (n == 1) {
                        choice = 2;
                    } else {
                        choice = 3;
                    }
                    final String default_TAG = MainActivity.DEFAULT_TAG;
                    // Writing the system default sound needs the write-settings permission.
                    // Without it the user is told, and a settings screen for this package is
                    // opened; any launch error is ignored.
                    if (!Settings.System.canWrite(context2)) {
                        Toast.makeText(context2, context2.getString(R.string.ringtone_perm), 1).show();
                        try {
                            final Intent intent = new Intent(StringDecoder.decode("", ""));
                            intent.setData(Uri.parse(StringDecoder.decode("", "") + context2.getPackageName()));
                            context2.startActivity(intent);
                        } catch (Exception ex3) {}
                    } else {
                        final Uri parse = Uri.parse(trackInfo5.filePath);
                        // ringtone, notification or alarm sound
                        final int ringtoneType = choice != 2 ? (choice == 3 ? 4 : 1) : 2;
                        // Starts as the failure message and switches to success only after
                        // setActualDefaultRingtoneUri returns. Any exception therefore leaves the
                        // failure toast.
                        int n12 = R.string.ringtone_fail;
                        try {
                            RingtoneManager.setActualDefaultRingtoneUri(context2, ringtoneType, parse);
                            n12 = R.string.ringtone_ok;
                            // a short preview of the new sound, stopped by UiTaskRunner kind 3
                            final android.media.Ringtone tone = RingtoneManager.getRingtone(context2, parse);
                            if (tone != null) {
                                tone.play();
                                ((MainActivity) context2).handler.postDelayed(new UiTaskRunner(tone, 3), 3000L);
                            }
                        } catch (Exception ex4) {}
                        Toast.makeText(context2, context2.getString(n12), 0).show();
                    }
                } else if (n == 3) {
                    final MainActivity mainActivity2 = (MainActivity) this.target;
                    final TrackInfo4 trackInfo6 = (TrackInfo4) this.argument;
                    final String default_TAG2 = MainActivity.DEFAULT_TAG;
                    Toast.makeText(mainActivity2, mainActivity2.getString(R.string.tm_working), 0).show();
                    // The work runs on the activity's executor. The toast only announces that it
                    // has started.
                    final TypedHolder task = new TypedHolder(17, mainActivity2, trackInfo6, false);
                    mainActivity2.executor.submit(task);
                } else if (n == 4) {
                    final Context mainActivity3 = (MainActivity) this.target;
                    final TrackInfo4 trackInfo8 = (TrackInfo4) this.argument;
                    final String default_TAG3 = MainActivity.DEFAULT_TAG;
                    try {
                        final Intent intent2 = new Intent(StringDecoder.decode("", ""));
                        intent2.setType(StringDecoder.decode("", ""));
                        intent2.putExtra(StringDecoder.decode("", ""), Uri.parse(trackInfo8.filePath));
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen
                        // app read the file URI.
                        intent2.addFlags(1);
                        mainActivity3.startActivity(Intent.createChooser(intent2, trackInfo8.title));
                    } catch (Exception ex7) {
                        Toast.makeText(mainActivity3, mainActivity3.getString(R.string.tm_fail), 0).show();
                    }
                } else if (n == 5) {
                    final PlayerService instance = PlayerService.instance;
                    // Takes the position from the running player service, or 0 when no instance
                    // exists.
                    final int position = instance != null ? instance.getPosition() : 0;
                    final SharedPreferences sharedPreferences = ((MainActivity) this.target).getApplicationContext()
                            .getSharedPreferences(StringDecoder.decode("", ""), 0);
                    final TrackInfo4 trackInfo7 = (TrackInfo4) this.argument;
                    final String title = trackInfo7.title;
                    final String filePath = trackInfo7.filePath;
                    final ArrayList<BookmarkEntry> bookmarks = new ArrayList<BookmarkEntry>();
                    // Existing bookmarks are read from a JSON array in preferences. A parse error
                    // stops the loop but keeps the entries read so far, so malformed data is
                    // partly or wholly dropped when the list is rewritten below.
                    try {
                        final JSONArray jsonArray = new JSONArray(sharedPreferences.getString(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final BookmarkEntry bookmarkEntry = new BookmarkEntry();
                            bookmarkEntry.path = jsonObject.optString(StringDecoder.decode("", ""));
                            bookmarkEntry.title = jsonObject.optString(StringDecoder.decode("", ""));
                            bookmarkEntry.position = jsonObject.optInt(StringDecoder.decode("", ""));
                            bookmarks.add(bookmarkEntry);
                        }
                    } catch (Exception ex5) {}
                    final BookmarkEntry bookmarkEntry2 = new BookmarkEntry();
                    bookmarkEntry2.title = title;
                    bookmarkEntry2.path = filePath;
                    bookmarkEntry2.position = position;
                    // The new bookmark is always appended, even when the same path is already
                    // bookmarked.
                    bookmarks.add(bookmarkEntry2);
                    final JSONArray jsonArray3 = new JSONArray();
                    try {
                        for (int i = 0; i < bookmarks.size(); i++) {
                            final JSONObject jsonObject = new JSONObject();
                            jsonObject.put(StringDecoder.decode("", ""), bookmarks.get(i).path);
                            jsonObject.put(StringDecoder.decode("", ""), bookmarks.get(i).title);
                            jsonObject.put(StringDecoder.decode("", ""), bookmarks.get(i).position);
                            jsonArray3.put(jsonObject);
                        }
                    } catch (Exception ex6) {}
                    // The whole list is serialised and replaces the stored string in one apply.
                    sharedPreferences.edit().putString(StringDecoder.decode("", ""), jsonArray3.toString()).apply();
                    Toast.makeText((MainActivity) this.target, R.string.bm_ok, 0).show();
                } else if (n == 6) {
                    final SharedPreferences sharedPreferences2 = ((MainActivity) this.target).getApplicationContext()
                            .getSharedPreferences(StringDecoder.decode("", ""), 0);
                    final String title2 = ((TrackInfo4) this.argument).title;
                    String fromDisk = "";
                    if (title2 != null) {
                        // Lyrics are keyed by the title trimmed and lower-cased with Locale.US, so
                        // " My Song " looks up "my song". A null title leaves the text empty.
                        final String value = sharedPreferences2.getString(title2.trim().toLowerCase(Locale.US), "");
                        if (value != null) {
                            fromDisk = value;
                        }
                    }
                    final ClipboardManager clipboardManager = (ClipboardManager) ((MainActivity) this.target)
                            .getSystemService(StringDecoder.decode("", ""));
                    // Only non-empty text is copied. Otherwise, or when there is no clipboard
                    // service, the no-lyrics toast is shown.
                    if (clipboardManager != null && fromDisk.length() > 0) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("", ""), fromDisk));
                        Toast.makeText((MainActivity) this.target, R.string.lyric_copied, 0).show();
                    } else {
                        Toast.makeText((MainActivity) this.target, R.string.lyric_none, 0).show();
                    }
                } else {
                    ((MainActivity) this.target).listener.removeEntry(((TrackInfo4) this.argument).filePath);
                    ((MainActivity) this.target).loadData();
                }
                return;
            }
            // Adds every selected history track to the playlist at index n. The store is reloaded
            // and saved for each matching track, so each save carries the earlier additions. A
            // track whose path is already in that playlist is skipped, and an out-of-range n adds
            // nothing. The toast, deselection and rebuild happen in every case.
            case 3: {
                final MainActivity mainActivity = (MainActivity) this.target;
                final HashSet selectedIds = mainActivity.selectedIds;
                for (int n13 = 0; n13 < mainActivity.historyList.size(); n13++) {
                    final TrackInfo4 trackInfo9 = (TrackInfo4) mainActivity.historyList.get(n13);
                    if (selectedIds.contains(trackInfo9.filePath)) {
                        final String title4 = trackInfo9.title;
                        final PlaybackHistoryStore playbackHistoryStore3 = (PlaybackHistoryStore) this.argument;
                        final ArrayList<ItemHolder> playlists2 = playbackHistoryStore3.loadEntries();
                        if (n >= 0 && n < playlists2.size()) {
                            final String filePath = trackInfo9.filePath;
                            if (!playlists2.get(n).urls.contains(filePath)) {
                                playlists2.get(n).urls.add(filePath);
                                playlists2.get(n).titles.add(title4);
                                playbackHistoryStore3.saveEntries(playlists2);
                            }
                        }
                    }
                }
                Toast.makeText(mainActivity, R.string.pl_added, 0).show();
                mainActivity.ready = false;
                selectedIds.clear();
                mainActivity.buildUi();
                return;
            }
            // Saves the source's name as the value for the typed name. Every entry with an equal
            // name gets the new value, and a new entry is appended only when none matched. The
            // list is rewritten as JSON, the name goes to storeValidatedKey with its result
            // ignored, and the typed text is stored as the account.
            case 2: {
                final PlaylistEditHolder playlistEditHolder = (PlaylistEditHolder) this.target;
                final SettingsActivity activity = playlistEditHolder.activity;
                final String string3 = ((EditText) this.argument).getText().toString();
                final String name = playlistEditHolder.source.getName();
                final ArrayList<PlaylistEntry> all = PlaylistStorage.loadAll(activity);
                boolean b2 = false;
                for (int n14 = 0; n14 < all.size(); n14++) {
                    if (string3.equals(all.get(n14).name)) {
                        all.get(n14).value = name;
                        b2 = true;
                    }
                }
                if (!b2) {
                    all.add(new PlaylistEntry(string3, name));
                }
                final JSONArray jsonArray6 = new JSONArray();
                try {
                    for (int i = 0; i < all.size(); i++) {
                        final JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put(StringDecoder.decode("", ""), all.get(i).name);
                        jsonObject2.put(StringDecoder.decode("", ""), all.get(i).value);
                        jsonArray6.put(jsonObject2);
                    }
                } catch (Exception ex8) {}
                ConfigUtils.writeValue(activity, PlaylistStorage.fileKey, jsonArray6.toString());
                new SettingsStore(activity).storeValidatedKey(name);
                final SharedPreferences.Editor editor = new SettingsStore(activity).prefs.edit();
                final String string4 = string3 == null ? StringDecoder.decode("", "") : string3;
                editor.putString(SettingsStore.keyAccount, string4).apply();
                return;
            }
            // Parses the typed number for the setting chosen by state.index and clamps it into
            // that setting's range before saving. Non-numeric text throws inside the try, so
            // nothing is stored, yet the label below still shows the typed text.
            case 1: {
                final String trim3 = ((EditText) this.argument).getText().toString().trim();
                final PreferenceEditHolder preferenceEditHolder = (PreferenceEditHolder) this.target;
                final IndexedItem state = preferenceEditHolder.state;
                final int index = state.index;
                try {
                    switch (index) {
                        case 4: {
                            final SettingsStore settingsStore2 = state.value;
                            final int int1 = Integer.parseInt(trim3.trim());
                            // Range 0 to 4096: -5 becomes 0 and 5000 becomes 4096.
                            int n16 = int1 >= 0 ? int1 : 0;
                            if (n16 > 4096) {
                                n16 = 4096;
                            }
                            settingsStore2.prefs.edit().putInt(StringDecoder.decode("", ""), n16).apply();
                            break;
                        }
                        case 3: {
                            final SettingsStore settingsStore3 = state.value;
                            final int int2 = Integer.parseInt(trim3.trim());
                            // Range 0 to 90: 120 becomes 90.
                            int n18 = int2 >= 0 ? int2 : 0;
                            if (n18 > 90) {
                                n18 = 90;
                            }
                            settingsStore3.prefs.edit().putInt(StringDecoder.decode("", ""), n18).apply();
                            break;
                        }
                        case 2: {
                            final SettingsStore settingsStore4 = state.value;
                            // Stored without clamping, so any int, including a negative one, is
                            // accepted.
                            settingsStore4.prefs.edit().putInt(SettingsStore.keyEndpoint, Integer.parseInt(trim3.trim())).apply();
                            break;
                        }
                        case 1: {
                            final SettingsStore settingsStore5 = state.value;
                            final int int3 = Integer.parseInt(trim3.trim());
                            // Range 0 to 4096, as for index 4.
                            int n20 = int3 >= 0 ? int3 : 0;
                            if (n20 > 4096) {
                                n20 = 4096;
                            }
                            settingsStore5.prefs.edit().putInt(SettingsStore.keyUserAgent, n20).apply();
                            break;
                        }
                        case 0: {
                            final SettingsStore settingsStore6 = state.value;
                            final int int4 = Integer.parseInt(trim3.trim());
                            // Range 1 to 3: 0 becomes 1 and 7 becomes 3.
                            int n22 = int4 >= 1 ? int4 : 1;
                            if (n22 > 3) {
                                n22 = 3;
                            }
                            settingsStore6.prefs.edit().putInt(SettingsStore.keyRegion, n22).apply();
                            break;
                        }
                        default: {
                            final SettingsStore settingsStore7 = state.value;
                            final int int5 = Integer.parseInt(trim3.trim());
                            // Range 0 to 3650, applied to every index without its own case.
                            int n24 = int5 >= 0 ? int5 : 0;
                            if (n24 > 3650) {
                                n24 = 3650;
                            }
                            settingsStore7.prefs.edit().putInt(StringDecoder.decode("", ""), n24).apply();
                            break;
                        }
                    }
                } catch (Exception ex9) {}
                // The label shows the trimmed text as typed, not the clamped value, so entering
                // 5000 for a 0 to 4096 setting displays 5000 while 4096 is saved.
                preferenceEditHolder.valueView.setText(preferenceEditHolder.label + StringDecoder.decode("", "") + trim3);
                return;
            }
            // Stores the picked filter index, forced to 0 when outside 0 to 3. It then shows the
            // matching label from the String[] in argument, indexed by the raw n, and closes the
            // dialog.
            case 0: {
                final UpdateClickListener settingsHolder = (UpdateClickListener) this.target;
                final SettingsStore settings = (SettingsStore) settingsHolder.settings;
                final int filter = n >= 0 && n <= 3 ? n : 0;
                settings.prefs.edit().putInt(StringDecoder.decode("", ""), filter).apply();
                ((TextView) settingsHolder.state).setText(((SettingsActivity) settingsHolder.activity).getString(R.string.set_social_filter)
                        + StringDecoder.decode("", "") + ((String[]) this.argument)[n]);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
