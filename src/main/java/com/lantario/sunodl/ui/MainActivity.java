/*
 * Builds the main screen in code: a top bar, five tabs and five stacked pages, of which showPage
 * keeps one visible. Incoming links from share or view intents, the clipboard or the history pass
 * through handleText and processInput to a dialog. That dialog either analyses the link on a
 * DownloadPanel or puts it in the queue field, which handleDownload hands to ChunkLock and
 * DownloadService. The library page lists HistoryStore2 tracks filtered by tag and drives
 * PlayerService through a mini player that updatePlaybackViews keeps in step with the service.
 * onCreate registers the bridge on both services, and onDestroy removes it only where it is still
 * the one set.
 */
package com.lantario.sunodl.ui;

import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lantario.sunodl.R;
import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.media.PlayerService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityBridge;
import unnamed.ChunkLock;
import unnamed.ClickHandler2;
import unnamed.ClipChangeListener;
import unnamed.CacheFileNames;
import unnamed.CrashDialogListener;
import unnamed.DialogClickHandler;
import unnamed.DialogFactory;
import unnamed.DownloadPanel;
import unnamed.HistoryStore2;
import unnamed.MainActivityTask2;
import unnamed.MainClickListener;
import unnamed.MainDialogClickListener;
import unnamed.MediaInfo3;
import unnamed.PlaybackPreparedListener;
import unnamed.SearchTextWatcher;
import unnamed.SettingsStore;
import unnamed.TrackInfo4;

/**
 * Main screen, built in code: a link page (the DownloadPanel), a queue page (links handed to
 * DownloadService) and a library page (saved tracks with a mini player).
 */
public class MainActivity extends BaseActivity {
    public static final String DEFAULT_TAG = "MainActivity";

    /**
     * handler posts follow-up steps on the main thread. The single-thread executor runs library
     * scans one at a time, off the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds the file paths of tracks picked in selection mode. When the set is empty,
     * startPlayback takes every listed track.
     */
    public final HashSet selectedIds = new HashSet();
    public final Runnable updateTask = new MainActivityTask2(this, 4);
    public final int[] sizes = {R.string.card_link_generic, R.string.filter_audio, R.string.filter_video, R.string.filter_photo};
    public SettingsStore adapter;
    public HistoryStore2 listener;
    public ActivityBridge bridge;
    public DownloadPanel panel;
    public DownloadPanel keyPanel, otherPanel;
    public ScrollView keyPage, otherPage;
    public DialogFactory dialogFactory;
    public ClipChangeListener clipListener;
    public MediaPlayer previewPlayer;

    /**
     * allEntries holds every saved track. historyList holds the tracks that match tag, and row
     * indices and currentIndex2 are positions in it. items holds the row views built.
     */
    public ArrayList allEntries = new ArrayList();
    public ArrayList historyList = new ArrayList();
    public ArrayList items = new ArrayList();
    public ArrayList parsedLines = new ArrayList();
    public String[] entries = new String[0];
    public String[] names = new String[0];
    /**
     * The historyList position of the last track started here, or -1 before any.
     */
    public int currentIndex2 = -1;
    /**
     * The current track's file path. It is restored from prefs in onCreate and used to highlight
     * that track's row.
     */
    public String pendingPath;
    /**
     * buildUi keeps tracks whose lower-cased title, artist and album text contains tag. An empty
     * tag keeps every track.
     */
    public String tag = "";
    public String lastText;
    /**
     * Caps how many library rows buildUi creates.
     */
    public int sessionTimeout = 120;
    public int retryCount;
    /**
     * Turns on selection mode, which adds markers to rows and extra action buttons above the list.
     */
    public boolean ready;
    /**
     * handleDownload sets this when it starts a run.
     */
    public boolean downloading;

    public ScrollView scrollView;
    public LinearLayout downloadPage;
    public LinearLayout libraryPage;
    public LinearLayout listLayout;
    public LinearLayout containerLayout;
    public EditText inputField;
    public EditText searchField;
    public TextView infoText;
    public TextView errorText;
    public TextView clipboardTextView;
    public TextView statusView;
    public TextView timeText;
    public TextView statusText;
    public TextView durationText;
    public TextView elapsedText;
    public ProgressBar progressView;
    public ProgressBar loadingView;
    public ProgressBar progressBar;
    public SeekBar seekBar;
    public ImageButton playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SettingsStore(this);
        listener = new HistoryStore2(this);
        bridge = new ActivityBridge(this, 0);
        // The order of these labels fixes the page numbers that showPage uses, from 0 (link panel)
        // to 4 (other-sites panel).
        entries = new String[]{getString(R.string.dl_download), getString(R.string.downloads_title), getString(R.string.storage_music), getString(R.string.card_link_key), getString(R.string.card_link_other)};

        LinearLayout root = vertical();
        LinearLayout bar = horizontal();
        // The numbers are MainClickListener action codes, and the listener decides what each
        // button does.
        bar.addView(createButton(R.drawable.ic_history, 5));
        bar.addView(createButton(R.drawable.ic_folder, 12));
        bar.addView(createButton(R.drawable.ic_settings, 8));
        bar.addView(createButton(R.drawable.ic_info, 13));
        bar.addView(createButton(android.R.drawable.ic_menu_help, 6));
        bar.addView(createButton(android.R.drawable.btn_star_big_on, 7));
        root.addView(bar);
        LinearLayout tabs = horizontal();
        for (int i = 0; i < entries.length; i++) {
            Button tab = new Button(this);
            tab.setText(entries[i]);
            // Copied into a final local so each lambda keeps its own page number.
            final int page = i;
            tab.setOnClickListener(v -> showPage(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(tabs);

        scrollView = new ScrollView(this);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // The main link panel fills scrollView. The two card panels built further down follow the
        // same pattern with their own bridge mode and title.
        panel = new DownloadPanel(this, scrollView, adapter, getString(R.string.dl_paste_first), bridge,
                new HashMap(), null, null);

        downloadPage = vertical();
        inputField = new EditText(this);
        inputField.setHint(R.string.dl_paste_first);
        inputField.setMinLines(3);
        downloadPage.addView(inputField);
        LinearLayout queueRow = horizontal();
        queueRow.addView(createButton(R.drawable.ic_paste, 21));
        queueRow.addView(createButton(R.drawable.ic_trash, 22));
        queueRow.addView(createButton(R.drawable.ic_download, 0));
        queueRow.addView(createButton(R.drawable.ic_back, 23));
        downloadPage.addView(queueRow);
        clipboardTextView = text(downloadPage);
        infoText = text(downloadPage);
        infoText.setText(R.string.ready);
        errorText = text(downloadPage);
        // Both progress views start hidden, and handleDownload shows them when a run starts.
        progressView = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressView.setVisibility(View.GONE);
        downloadPage.addView(progressView);
        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.GONE);
        downloadPage.addView(loadingView);
        root.addView(downloadPage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        libraryPage = vertical();
        searchField = new EditText(this);
        searchField.addTextChangedListener(new SearchTextWatcher(this, 1));
        libraryPage.addView(searchField);
        ImageButton scan = new ImageButton(this);
        scan.setImageResource(android.R.drawable.ic_popup_sync);
        // Scans run on the single-thread executor, so a second tap waits behind the first instead
        // of running alongside it.
        scan.setOnClickListener(v -> executor.execute(new MainActivityTask2(this, 3)));
        libraryPage.addView(scan);
        statusView = text(libraryPage);
        ScrollView listScroll = new ScrollView(this);
        listLayout = vertical();
        listScroll.addView(listLayout);
        libraryPage.addView(listScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        containerLayout = vertical();
        timeText = text(containerLayout);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        containerLayout.addView(progressBar);
        seekBar = new SeekBar(this);
        containerLayout.addView(seekBar);
        LinearLayout times = horizontal();
        statusText = text(times);
        durationText = text(times);
        containerLayout.addView(times);
        elapsedText = text(containerLayout);
        LinearLayout controls = horizontal();
        controls.addView(createButton(R.drawable.ic_media_play, 4));
        playButton = createButton(R.drawable.ic_play, 2);
        controls.addView(playButton);
        controls.addView(createButton(R.drawable.ic_music, 3));
        controls.addView(createButton(R.drawable.ic_tag, 10));
        controls.addView(createButton(R.drawable.ic_trash, 1));
        containerLayout.addView(controls);
        // The mini player stays hidden until updatePlaybackViews or a play call shows it.
        containerLayout.setVisibility(View.GONE);
        containerLayout.setOnLongClickListener(v -> showPlayerOptions());
        libraryPage.addView(containerLayout);
        root.addView(libraryPage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // The assignment inside the argument stores each page for showPage, while card adds the
        // page to root and builds its panel.
        keyPanel = card(root, keyPage = new ScrollView(this), 1, R.string.card_link_key);
        otherPanel = card(root, otherPage = new ScrollView(this), 2, R.string.card_link_other);
        setContentView(root);

        // Pointing both services at the bridge lets them call back into this screen. onDestroy
        // removes these handles.
        DownloadService.taskHandle = bridge;
        PlayerService.listener = bridge;
        // Restores the path that selectIndex saved, so the last played row is highlighted again.
        pendingPath = listener.prefs.getString(HistoryStore2.storageKey + "_current", null);
        // All five pages were added visible, so this call hides every page except the link panel.
        showPage(0);
        loadData();
        // A launch intent carrying a link gets the same handling as one that arrives later through
        // onNewIntent.
        handleIntent(getIntent());
        offerCrashReport();
    }

    /** Offers the report that CacheFileNames left after a crash; copied or not, the file is deleted. */
    void offerCrashReport() {
        File crash = new File(getFilesDir(), CacheFileNames.crashFileName);
        // Without a crash file, no dialog is shown.
        if (!crash.exists()) return;
        String report;
        try {
            report = new String(java.nio.file.Files.readAllBytes(crash.toPath()), "UTF-8");
        } catch (Exception e) {
            // An unreadable report ends quietly, without a dialog.
            return;
        }
        DialogFactory.createBuilder(this).setTitle(R.string.crash_title).setMessage(report)
                .setPositiveButton(R.string.crash_copy, new CrashDialogListener(this, report, 4))
                .setNegativeButton(R.string.cancel, new MainDialogClickListener(this, 2)).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        if (intent == null) return;
        // ACTION_SEND carries text in EXTRA_TEXT, which still needs a link picked out of it.
        // ACTION_VIEW carries the link itself as its data URI.
        if (Intent.ACTION_SEND.equals(intent.getAction())) handleText(intent.getStringExtra(Intent.EXTRA_TEXT));
        else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) processInput(intent.getData().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The null check stops a second onResume from adding a duplicate listener. onPause removes
        // the listener and clears the field, so the clipboard is watched only while this screen is
        // in the foreground.
        if (cm != null && clipListener == null) {
            clipListener = new ClipChangeListener(this);
            cm.addPrimaryClipChangedListener(clipListener);
        }
        // Playback may have changed while the screen was paused, so the mini player is refreshed.
        updatePlaybackViews(this);
    }

    @Override
    protected void onPause() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cm != null && clipListener != null) cm.removePrimaryClipChangedListener(clipListener);
        clipListener = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // All three panels are marked closed before the rest of the teardown.
        panel.closed = true;
        keyPanel.closed = otherPanel.closed = true;
        // Each static handle is cleared only if it still points at this screen's bridge, so a
        // newer screen's registration is not wiped.
        if (DownloadService.taskHandle == bridge) DownloadService.taskHandle = null;
        if (PlayerService.listener == bridge) PlayerService.listener = null;
        releasePlayer();
        // shutdownNow interrupts a running scan and drops any scans still waiting.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Takes the first pending callback in the order main, key, other panel. All three are
        // cleared next, so a leftover callback never runs on a later result.
        Runnable next = panel.pendingPermissionCallback != null ? panel.pendingPermissionCallback
                : keyPanel.pendingPermissionCallback != null ? keyPanel.pendingPermissionCallback : otherPanel.pendingPermissionCallback;
        panel.pendingPermissionCallback = keyPanel.pendingPermissionCallback = otherPanel.pendingPermissionCallback = null;
        // The callback runs only when the first permission was granted (0 is PERMISSION_GRANTED).
        // A denial or an empty result drops it.
        if (next != null && results.length > 0 && results[0] == 0) next.run();
    }

    public LinearLayout vertical() {
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.VERTICAL);
        return l;
    }

    public LinearLayout horizontal() {
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.HORIZONTAL);
        return l;
    }

    public TextView text(ViewGroup parent) {
        TextView t = new TextView(this);
        parent.addView(t);
        return t;
    }

    public ImageButton createButton(int icon, int action) {
        ImageButton b = new ImageButton(this);
        b.setImageResource(icon);
        b.setOnClickListener(new MainClickListener(this, action));
        return b;
    }

    /** A link card on its own page, whose panel resolves links through ActivityBridge's mode. */
    DownloadPanel card(LinearLayout root, ScrollView page, int mode, int title) {
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Each card gets its own ActivityBridge with its mode (1 key, 2 other) and its title as
        // the last argument, where the main panel passes null.
        return new DownloadPanel(this, page, adapter, getString(R.string.dl_paste_first), new ActivityBridge(this, mode),
                new HashMap(), null, getString(title));
    }

    /** 0 the link panel, 1 the download queue, 2 the library, 3 the link-by-id panel, 4 the other-sites panel. */
    public void showPage(int page) {
        // Page numbers 0 to 4 leave exactly one page visible, and any other number hides all five.
        scrollView.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        downloadPage.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        libraryPage.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        keyPage.setVisibility(page == 3 ? View.VISIBLE : View.GONE);
        otherPage.setVisibility(page == 4 ? View.VISIBLE : View.GONE);
    }

    public void applyToggle(boolean library) {
        // true shows the library (page 2), and false shows the link panel.
        showPage(library ? 2 : 0);
    }

    /** Shared or picked text: its first web link goes to the link panel. */
    public void handleText(String text) {
        if (text == null) return;
        String[] parts = text.split("\\s+");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith("http://") || parts[i].startsWith("https://")) {
                processInput(parts[i]);
                return;
            }
        }
        processInput(text.trim());
    }

    /**
     * A link that arrives (shared, opened, picked from the history, from the clipboard): analyse it (with a
     * media filter picked from the list) or queue it; a link downloaded before says so in the title.
     */
    public void processInput(String text) {
        if (text == null || text.trim().length() == 0) return;
        String link = text.trim();
        // again changes the title and the Analyse action: a repeated link gets CrashDialogListener
        // action 0, and a new link gets action 2.
        boolean again = panel.duplicateChecker.isDuplicate(link, null);
        String[] filters = {getString(R.string.filter_all), getString(R.string.filter_audio), getString(R.string.filter_video)};
        // Picking a filter item uses action 1, and the Download button uses action 3 to queue the
        // link.
        DialogFactory.createBuilder(this).setTitle(again ? getString(R.string.dup_link, link) : link)
                .setItems(filters, new CrashDialogListener(this, link, 1))
                .setPositiveButton(R.string.dl_analyze, new CrashDialogListener(this, link, again ? 0 : 2))
                .setNeutralButton(R.string.dl_download, new CrashDialogListener(this, link, 3))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** The link goes to the panel, which analyses it; the page scrolls on to the panel's log. */
    public void analyse(String text) {
        lastText = text.trim();
        showPage(0);
        panel.setUrlText(lastText);
        // Posting the task delays it until after the current UI pass, after setUrlText has taken
        // effect.
        handler.post(new MainActivityTask2(this, 2));
    }

    /** A link already in the history is analysed again. */
    public void handleDuplicate(String text) {
        analyse(text);
    }

    /** true puts the link in the queue field, which starts once no run is on; false analyses it on the panel. */
    public void setPendingState(String text, Boolean queue) {
        // null counts as false, so only Boolean.TRUE puts the link in the queue.
        if (queue != null && queue.booleanValue()) {
            inputField.setText(text);
            handler.post(new MainActivityTask2(this, 1));
        } else {
            analyse(text);
        }
    }

    public void pasteClipboardText() {
        String text = panel.readClipboardText();
        // When the clipboard read gives null, the empty message is shown and the queue field is
        // left as it was.
        if (text == null) {
            clipboardTextView.setText(R.string.clipboard_empty);
            return;
        }
        inputField.setText(text);
        // The cursor moves to the end so more links can be typed after the pasted text.
        inputField.setSelection(inputField.getText().length());
        clipboardTextView.setText(text);
    }

    /** Hands every link of the queue field to DownloadService. */
    public static void handleDownload(MainActivity a) {
        // A blank field gives one empty token, which the length check below skips.
        String[] lines = a.inputField.getText().toString().trim().split("\\s+");
        int added = 0;
        for (int i = 0; i < lines.length; i++) {
            // Only links that ChunkLock.add accepts are counted.
            if (lines[i].length() > 0 && ChunkLock.getInstance(a).add(lines[i], null)) added++;
        }
        // A run still starts with no new links while ChunkLock has some pending. The error is
        // shown only when both counts are zero.
        if (added == 0 && ChunkLock.getInstance(a).getPendingCount() == 0) {
            a.errorText.setText(R.string.err_empty_link);
            return;
        }
        a.inputField.setText("");
        a.errorText.setText("");
        a.downloading = true;
        a.infoText.setText(R.string.downloading);
        a.progressView.setVisibility(View.VISIBLE);
        a.loadingView.setVisibility(View.VISIBLE);
        DownloadService.startFromContext(a);
    }

    /** Labels a resolved link with the name of the resolver that found it. */
    public static void assignSource(MainActivity a, MediaInfo3 source, String label) {
        if (source == null) return;
        // An existing sourceType is kept, and only an empty or null one takes the label.
        if (source.sourceType == null || source.sourceType.length() == 0) source.sourceType = label;
        // lastText takes the label even when sourceType was already set.
        a.lastText = label;
    }

    public static String formatTime(int ms) {
        // Negative times clamp to 0. For example, 125000 ms is 125 s and gives "2:05", and minutes
        // never roll into hours, so 3700000 ms gives "61:40".
        int s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    public void refresh() {
        loadData();
    }

    /** Reloads the saved tracks and rebuilds the list. */
    public void loadData() {
        allEntries = listener.loadEntries();
        buildUi();
    }

    /** Rebuilds the library list: the entries matching the search, at most sessionTimeout of them. */
    public void buildUi() {
        historyList = new ArrayList();
        for (int i = 0; i < allEntries.size(); i++) {
            TrackInfo4 t = (TrackInfo4) allEntries.get(i);
            // Title, artist and album are lower-cased with Locale.US, while tag is matched exactly
            // as stored.
            String hay = (t.title + " " + t.artist + " " + t.album).toLowerCase(Locale.US);
            if (tag.length() == 0 || hay.contains(tag)) historyList.add(t);
        }
        listLayout.removeAllViews();
        items.clear();
        // The empty-library text appears only when nothing is saved, so a search with no hits
        // shows "0".
        statusView.setText(allEntries.isEmpty() ? getString(R.string.music_empty) : String.valueOf(historyList.size()));
        LinearLayout actions = horizontal();
        // Selection buttons appear only in selection mode, and the play-all button appears only
        // when something matches.
        if (ready) {
            actions.addView(createButton(R.drawable.ic_history, 14));
            actions.addView(createButton(R.drawable.ic_music, 15));
            actions.addView(createButton(R.drawable.ic_trash, 16));
            actions.addView(createButton(R.drawable.ic_back, 18));
        }
        if (!historyList.isEmpty()) {
            actions.addView(createButton(R.drawable.ic_play, 17));
        }
        listLayout.addView(actions);
        // For example, 300 matches with sessionTimeout 120 build 120 rows plus the extra button
        // added at the end.
        int shown = Math.min(historyList.size(), sessionTimeout);
        for (int i = 0; i < shown; i++) {
            TrackInfo4 t = (TrackInfo4) historyList.get(i);
            LinearLayout row = horizontal();
            TextView name = new TextView(this);
            // In selection mode, each row's marker shows whether its file path is in selectedIds.
            String prefix = ready ? (selectedIds.contains(t.filePath) ? "[x] " : "[ ] ") : "";
            name.setText(prefix + t.getTitleOr(getString(R.string.untitled)) + " - " + t.getArtistOr(getString(R.string.unknown_artist)));
            name.setSelected(t.filePath.equals(pendingPath));
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // i is the position in historyList. ClickHandler2 mode 1 handles the row itself, and
            // mode 0 handles its settings button.
            row.setOnClickListener(new ClickHandler2(this, i, 1));
            final String path = t.filePath;
            // A long click turns on selection mode with this track picked, then rebuilds the list
            // so the markers appear.
            row.setOnLongClickListener(v -> {
                ready = true;
                selectedIds.add(path);
                buildUi();
                return true;
            });
            ImageButton more = new ImageButton(this);
            more.setImageResource(R.drawable.ic_settings);
            more.setOnClickListener(new ClickHandler2(this, i, 0));
            row.addView(more);
            listLayout.addView(row);
            items.add(row);
        }
        if (historyList.size() > shown) listLayout.addView(createButton(R.drawable.ic_download, 19));
    }

    /** Plays the listed tracks from this one. */
    public void selectIndex(int index) {
        // An index outside historyList is ignored.
        if (index < 0 || index >= historyList.size()) return;
        currentIndex2 = index;
        pendingPath = ((TrackInfo4) historyList.get(index)).filePath;
        // The path is saved so onCreate can restore the highlight on a later start.
        listener.prefs.edit().putString(HistoryStore2.storageKey + "_current", pendingPath).apply();
        // The service gets a copy, so later rebuilds of historyList leave its queue unchanged.
        PlayerService.playAt(this, new ArrayList(historyList), index);
        containerLayout.setVisibility(View.VISIBLE);
        updatePlaybackViews(this);
    }

    /** Options of one track (ringtone, share, bookmark, lyrics, remove ...). */
    public void selectItem(int index) {
        if (index < 0 || index >= historyList.size()) return;
        TrackInfo4 t = (TrackInfo4) historyList.get(index);
        // DialogClickHandler receives the clicked position, so the order of these labels ties each
        // one to its action.
        String[] options = {"Ringtone", "Notification", "Alarm", "Convert", "Share", "Bookmark", "Lyrics", "Remove"};
        DialogFactory.createBuilder(this).setTitle(t.getTitleOr(getString(R.string.untitled)))
                .setItems(options, new DialogClickHandler(this, t, 4)).show();
    }

    /** The mini player's options (long click) on the running player; the handler acts by position. */
    public boolean showPlayerOptions() {
        PlayerService ps = PlayerService.instance;
        // Returning false without a running service leaves the long click unconsumed.
        if (ps == null) return false;
        String[] options = {"Shuffle", "Repeat", "Speed", "Sleep timer", "Equalizer", "A-B repeat", "Favorite"};
        DialogFactory.createBuilder(this).setItems(options, new DialogClickHandler(this, ps, 5)).show();
        return true;
    }

    /** Play/pause of the mini player; starts the selected track when nothing is playing. */
    public static void refreshPlayerState(MainActivity a) {
        PlayerService ps = PlayerService.instance;
        // With no service or no current track, playback starts at currentIndex2, or at position 0
        // when none is set (-1 becomes 0).
        if (ps == null || ps.currentIndex < 0) {
            a.selectIndex(Math.max(a.currentIndex2, 0));
            return;
        }
        // While playing, this pauses. Otherwise, playAt resumes at the service's current index.
        if (ps.isPlaying()) ps.togglePlayPause();
        else ps.playAt(ps.currentIndex);
        updatePlaybackViews(a);
    }

    /** Plays the selection (or the whole list) from the start. */
    public static void startPlayback(MainActivity a) {
        ArrayList queue = new ArrayList();
        for (int i = 0; i < a.historyList.size(); i++) {
            TrackInfo4 t = (TrackInfo4) a.historyList.get(i);
            // An empty selection means the whole filtered list is queued.
            if (a.selectedIds.isEmpty() || a.selectedIds.contains(t.filePath)) queue.add(t);
        }
        if (queue.isEmpty()) return;
        PlayerService.playAt(a, queue, 0);
        // currentIndex2 follows the first queued track, so picking positions 3 and 5 sets it to 3.
        a.currentIndex2 = a.historyList.indexOf(queue.get(0));
        a.containerLayout.setVisibility(View.VISIBLE);
        updatePlaybackViews(a);
    }

    public static void updatePlaybackViews(MainActivity a) {
        PlayerService ps = PlayerService.instance;
        boolean active = ps != null && ps.currentIndex >= 0;
        // The mini player shows when the service has a current track or this screen has started
        // one.
        a.containerLayout.setVisibility(active || a.currentIndex2 >= 0 ? View.VISIBLE : View.GONE);
        // The bounds check covers a historyList that became shorter after a new search.
        if (a.currentIndex2 >= 0 && a.currentIndex2 < a.historyList.size()) {
            a.timeText.setText(((TrackInfo4) a.historyList.get(a.currentIndex2)).getTitleOr(a.getString(R.string.untitled)));
        }
        if (a.parsedLines != null && !a.parsedLines.isEmpty() && a.elapsedText != null) {
            a.elapsedText.setText(String.valueOf(a.parsedLines.get(0)));
        }
        // active is tested first, so isPlaying is never called on a null service.
        a.updatePlayPauseIcon(active && ps.isPlaying());
    }

    public void updatePlayPauseIcon(boolean playing) {
        playButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /** Plays a 15 s preview of a file (PlaybackPreparedListener starts and ends it). */
    public void preview(String uri) {
        // Any earlier preview is released first, so only one plays at a time.
        releasePlayer();
        try {
            previewPlayer = new MediaPlayer();
            previewPlayer.setDataSource(this, Uri.parse(uri));
            previewPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
            previewPlayer.prepareAsync();
        } catch (Exception ignored) {
            releasePlayer();
        }
    }

    public void releasePlayer() {
        if (previewPlayer == null) return;
        try {
            previewPlayer.release();
        } catch (Exception ignored) {
        }
        // Clearing the field lets the next preview, and the null check above, see that no player
        // exists.
        previewPlayer = null;
    }
}
