/*
 * Shows each entry from ChunkLock's list as a row of label, status text and three icon buttons,
 * built by hand in contentLayout. onCreate draws the rows once and posts ticker after 900 ms, and
 * onDestroy removes it. refreshList builds a fingerprint of the list and rebuilds the rows only
 * when that fingerprint differs from the last one drawn, unless it is forced.
 */
package com.lantario.sunodl.ui;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantario.sunodl.R;

import java.util.ArrayList;

import unnamed.ChunkLock;
import unnamed.MediaInfo2;
import unnamed.QueueActionListener;
import unnamed.UiTaskRunner;

/** The download queue, built in code; refreshes itself while open. */
public class QueueActivity extends BaseActivity {
    public static int initialIndex = 0;
    public LinearLayout contentLayout;
    public String shown = "";
    /**
     * Created once per activity, so the same instance can be posted and later removed by
     * reference.
     */
    public final Runnable ticker = new UiTaskRunner(this, 14);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(contentLayout);
        setContentView(scroll);
        refreshList(true);
        contentLayout.postDelayed(ticker, 900L);
    }

    @Override
    protected void onDestroy() {
        contentLayout.removeCallbacks(ticker);
        super.onDestroy();
    }

    /** Rebuilds the rows when the queue changed (or always when forced). */
    public void refreshList(boolean force) {
        // Skips the work once the activity is closing, since a delayed refresh can still arrive
        // before onDestroy.
        if (isFinishing()) return;
        ArrayList<MediaInfo2> all = ChunkLock.getInstance(this).getAll();
        StringBuilder state = new StringBuilder();
        // The fingerprint joins the name, status and message of every entry; a change to any of
        // these fields triggers a rebuild.
        for (int i = 0; i < all.size(); i++) state.append(all.get(i).name).append(all.get(i).status).append(all.get(i).message);
        if (!force && state.toString().equals(shown)) return;
        shown = state.toString();
        contentLayout.removeAllViews();
        // The failed label is formatted with an empty argument and trimmed, which drops the
        // spacing left around the missing value.
        String[] states = {getString(R.string.checking), getString(R.string.downloading), getString(R.string.stopping),
                getString(R.string.saved), getString(R.string.dl_failed, "").trim()};
        for (int i = 0; i < all.size(); i++) {
            MediaInfo2 t = all.get(i);
            LinearLayout row = new LinearLayout(this);
            TextView name = new TextView(this);
            // Status is clamped into 0..4, so -1 shows the checking label and 9 shows the failed
            // label. An empty label falls back to the entry's name.
            name.setText((t.label.length() > 0 ? t.label : t.name) + "\n" + states[Math.min(Math.max(t.status, 0), 4)]
                    + (t.message.length() > 0 ? " " + t.message : ""));
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            int[] icons = {R.drawable.ic_back, R.drawable.ic_download, R.drawable.ic_play};
            for (int a = 0; a < icons.length; a++) {
                ImageButton b = new ImageButton(this);
                b.setImageResource(icons[a]);
                // The listener gets the entry's name and the button index a: 0 for the back icon,
                // 1 for download, 2 for play.
                b.setOnClickListener(new QueueActionListener(this, t.name, a));
                row.addView(b);
            }
            contentLayout.addView(row);
        }
        if (all.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.stats_empty);
            contentLayout.addView(empty);
        }
    }
}
