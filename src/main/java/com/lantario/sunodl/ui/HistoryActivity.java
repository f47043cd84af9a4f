/*
 * Shows the download history as rows built in code, narrowed by a filter tab and a search field.
 * onCreate builds the top bar, four tabs, the search field and a scrolling list, then
 * buildHistoryList fills the list from HistoryStore. onResume fills it again, so entries changed
 * on other screens appear when the user returns. The first tab hands its listener an empty string
 * and the others their own label, the same values filterType compares title against. Each row's
 * buttons pass the entry and an action index to HistoryItemClickListener, and its delete button
 * passes a list position to ClickHandler2.
 */
package com.lantario.sunodl.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantario.sunodl.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActionClickListener3;
import unnamed.ClickHandler2;
import unnamed.HistoryItemClickListener;
import unnamed.HistoryMenuClickListener;
import unnamed.HistoryStore;
import unnamed.SearchTextWatcher;
import unnamed.TrackInfo2;

/** The download history, built in code: filter tabs, search, and per entry copy/open/play/edit/share/delete. */
public class HistoryActivity extends BaseActivity {
    public static final int ZERO = 0;
    public HistoryStore historyHelper;
    /**
     * filterType reads title, where an empty or null value means every kind of entry.
     */
    public String title = "";
    /**
     * After each buildHistoryList this holds the number of rows it showed, as a decimal string.
     */
    public String itemText = "";
    public EditText searchField;
    public LinearLayout listLayout;

    /** The MIME type of a history entry's kind (0 video, 1 image, 2 audio). */
    public static String getLabelForIndex(int type) {
        return type == 1 ? "image/*" : type == 2 ? "audio/*" : "video/*";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyHelper = new HistoryStore(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        // The numbers 0, 1 and 2 are action codes for HistoryMenuClickListener, which picks what
        // each top-bar icon does.
        bar.addView(icon(R.drawable.ic_back, 0));
        bar.addView(icon(R.drawable.ic_trash, 1));
        bar.addView(icon(R.drawable.ic_paste, 2));
        root.addView(bar);
        LinearLayout tabs = new LinearLayout(this);
        int[] names = {R.string.filter_all, R.string.filter_audio, R.string.filter_video, R.string.filter_photo};
        for (int i = 0; i < names.length; i++) {
            Button tab = new Button(this);
            tab.setText(names[i]);
            // Action 2 of ActionClickListener3 receives the tab's filter text, empty for the first
            // ("all") tab.
            tab.setOnClickListener(new ActionClickListener3(this, i == 0 ? "" : getString(names[i]), 2));
            // Width 0 with weight 1 on every tab splits the row into four equal parts.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(tabs);
        searchField = new EditText(this);
        searchField.addTextChangedListener(new SearchTextWatcher(this, 0));
        root.addView(searchField);
        ScrollView scroll = new ScrollView(this);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listLayout);
        // Height 0 with weight 1 gives the list all the space left under the bar, the tabs and the
        // search field.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        buildHistoryList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard skips the rebuild while the list has not been built yet.
        if (listLayout != null) buildHistoryList();
    }

    public ImageButton icon(int res, int action) {
        ImageButton b = new ImageButton(this);
        b.setImageResource(res);
        b.setOnClickListener(new HistoryMenuClickListener(this, action));
        return b;
    }

    /** The entry kind a filter tab shows, or -1 for all. */
    public int filterType() {
        // Labels are compared with strings from the current locale. For example, a title equal to
        // filter_audio gives 2, and any title matching no filter gives -1, so nothing is filtered.
        if (title == null || title.length() == 0) return -1;
        if (title.equals(getString(R.string.filter_audio))) return 2;
        if (title.equals(getString(R.string.filter_photo))) return 1;
        if (title.equals(getString(R.string.filter_video))) return 0;
        return -1;
    }

    public void buildHistoryList() {
        // Old rows are removed first because each call builds every row again from the store.
        listLayout.removeAllViews();
        // The query is lower-cased with Locale.US, like the entry text below, so matching ignores
        // case.
        String q = searchField.getText().toString().trim().toLowerCase(Locale.US);
        int type = filterType();
        ArrayList entries = historyHelper.loadEntries();
        int shown = 0;
        for (int i = 0; i < entries.size(); i++) {
            TrackInfo2 e = (TrackInfo2) entries.get(i);
            // trackNumber holds the entry kind here (0 video, 1 image, 2 audio). With type -1, no
            // entry is skipped.
            if (type >= 0 && e.trackNumber != type) continue;
            // Title, album and genre are joined by spaces, so a query can match any of them. For
            // example, "live" keeps an entry whose album is "Live Set".
            if (q.length() > 0 && !(e.title + " " + e.album + " " + e.genre).toLowerCase(Locale.US).contains(q)) continue;
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.VERTICAL);
            TextView name = new TextView(this);
            // The genre is shown when it is not empty, and the title otherwise.
            name.setText(e.genre.length() > 0 ? e.genre : e.title);
            row.addView(name);
            LinearLayout actions = new LinearLayout(this);
            int[] icons = {R.drawable.ic_paste, R.drawable.ic_info, R.drawable.ic_play, R.drawable.ic_tag, R.drawable.ic_download};
            for (int a = 0; a < icons.length; a++) {
                ImageButton b = new ImageButton(this);
                b.setImageResource(icons[a]);
                // a is the action index 0 to 4, in icon order: paste, info, play, tag, download.
                b.setOnClickListener(new HistoryItemClickListener(this, e, a));
                actions.addView(b);
            }
            ImageButton delete = new ImageButton(this);
            delete.setImageResource(R.drawable.ic_trash);
            // i is the entry's position in the full unfiltered list from loadEntries, not its row
            // number, so delete still names the right entry while a filter hides rows.
            delete.setOnClickListener(new ClickHandler2(this, i, 2));
            actions.addView(delete);
            row.addView(actions);
            listLayout.addView(row);
            shown++;
        }
        itemText = String.valueOf(shown);
        // The empty text also appears when entries exist but the filter or search hides all of
        // them.
        if (shown == 0) {
            TextView empty = new TextView(this);
            empty.setText(R.string.stats_empty);
            listLayout.addView(empty);
        }
    }
}
