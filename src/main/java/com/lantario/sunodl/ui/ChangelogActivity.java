package com.lantario.sunodl.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantario.sunodl.R;

import unnamed.ThemeStyler;

/** What is new in this version, as text. */
public class ChangelogActivity extends BaseActivity {
    int title = R.string.changelog_title;
    int text = R.string.changelog_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = ThemeStyler.dpToPx(this, 20);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView t = new TextView(this);
        t.setText(title);
        t.setTextSize(22f);
        root.addView(t);
        TextView body = new TextView(this);
        body.setText(text);
        body.setPadding(0, pad / 2, 0, 0);
        root.addView(body);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        ThemeStyler.applyTheme(scroll);
    }
}
