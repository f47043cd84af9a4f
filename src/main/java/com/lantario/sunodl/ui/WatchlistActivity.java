/*
 * Builds the screen entirely in code: a top bar of three image buttons, and below it a scrolling
 * vertical list with one row per entry from loader.loadRecent(). Each bar button gets a
 * WatchlistClickListener carrying its index, and each row gets an ActionClickListener3 carrying
 * that row's entry string and mode 5. populateList can be called again to rebuild the rows from
 * the store. The single-thread worker is shut down when the activity is destroyed.
 */
package com.lantario.sunodl.ui;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantario.sunodl.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActionClickListener3;
import unnamed.PlaybackHistoryStore;
import unnamed.WatchlistClickListener;

/** Watched artists/channels, built in code: add, remove, check now. */
public class WatchlistActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted; shutdownNow in onDestroy interrupts the running task and drops the queued ones.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public PlaybackHistoryStore loader;
    public LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader must exist before the populateList call at the end of onCreate, which reads
        // from it.
        loader = new PlaybackHistoryStore(this, 4);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        int[] icons = {R.drawable.ic_back, R.drawable.ic_download, R.drawable.ic_history};
        // The index a (0, 1, 2) follows the order of the icons array, so the listener knows which
        // button it serves.
        for (int a = 0; a < icons.length; a++) {
            ImageButton b = new ImageButton(this);
            b.setImageResource(icons[a]);
            b.setOnClickListener(new WatchlistClickListener(this, a));
            bar.addView(b);
        }
        root.addView(bar);
        ScrollView scroll = new ScrollView(this);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listLayout);
        root.addView(scroll);
        setContentView(root);
        populateList();
    }

    public void populateList() {
        // Clearing first means a repeated call replaces the rows instead of appending duplicates.
        listLayout.removeAllViews();
        ArrayList entries = loader.loadRecent();
        for (int i = 0; i < entries.size(); i++) {
            String entry = (String) entries.get(i);
            LinearLayout row = new LinearLayout(this);
            TextView name = new TextView(this);
            name.setText(entry);
            // A width of 0 with weight 1 lets the name fill the leftover width, which pushes the
            // trash button to the row's end.
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            ImageButton remove = new ImageButton(this);
            remove.setImageResource(R.drawable.ic_trash);
            // Each listener keeps its own row's entry, so a tap acts on that entry alone.
            remove.setOnClickListener(new ActionClickListener3(this, entry, 5));
            row.addView(remove);
            listLayout.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        worker.shutdownNow();
        super.onDestroy();
    }
}
