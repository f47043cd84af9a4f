package com.lantario.sunodl.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantario.sunodl.R;

import java.util.ArrayList;

import unnamed.DiagnosticsClickListener;
import unnamed.PlaybackHistoryStore;
import unnamed.StringDecoder;
import unnamed.ThemeStyler;

/** Runs one test link per site through the resolver and shows OK/FAIL per row; the log can be copied. */
public class DiagnosticsActivity extends BaseActivity {
    /** Per row: site name and its test link (the links are hidden like the app's other strings). */
    public static final String[][] entries;

    static {
        String[] sites = PlaybackHistoryStore.getDefaultKeys();
        entries = new String[sites.length][];
        for (int i = 0; i < sites.length; i++) entries[i] = new String[]{sites[i], StringDecoder.decode("", "")};
    }

    /** One TextView per entry. */
    public final ArrayList<TextView> items = new ArrayList<>();
    public final StringBuilder logBuilder = new StringBuilder();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean active;
    public volatile boolean destroyed;
    public ProgressBar progressBar;
    /** The run button; shows "running" while the checks run. */
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = ThemeStyler.dpToPx(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        Button back = new Button(this);
        back.setText(R.string.back);
        back.setOnClickListener(new DiagnosticsClickListener(this, 0));
        root.addView(back);
        Button run = new Button(this);
        run.setText(R.string.diag_run);
        run.setOnClickListener(new DiagnosticsClickListener(this, 1));
        titleView = run;
        root.addView(run);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(entries.length);
        progressBar.setVisibility(android.view.View.GONE);
        root.addView(progressBar);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (String[] e : entries) {
            TextView t = new TextView(this);
            t.setText(e[0]);
            t.setPadding(0, pad / 2, 0, pad / 2);
            items.add(t);
            rows.addView(t);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        Button copy = new Button(this);
        copy.setText(R.string.diag_copy);
        copy.setOnClickListener(new DiagnosticsClickListener(this, 2));
        root.addView(copy);
        setContentView(root);
        ThemeStyler.applyTheme(root);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
