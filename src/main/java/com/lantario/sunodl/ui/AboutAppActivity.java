package com.lantario.sunodl.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantario.sunodl.R;

import unnamed.ActionClickListener3;
import unnamed.ApkUpdater;
import unnamed.StringDecoder;
import unnamed.ThemeStyler;

/** About screen: version and package rows, the app's links (hidden) and a short description. */
public class AboutAppActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = ThemeStyler.dpToPx(this, 20);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        addSectionRows(root, getString(R.string.app_name), getString(R.string.about_text));
        addInfoRow(root, getString(R.string.about_version), ApkUpdater.getVersionName(this), "");
        addInfoRow(root, getString(R.string.about_package), getPackageName(), "");
        addInfoRow(root, getString(R.string.about_website), "", StringDecoder.decode("", ""));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        ThemeStyler.applyTheme(scroll);
    }

    /** A title and its text, one line per row. */
    public void addSectionRows(LinearLayout layout, String title, String text) {
        TextView t = new TextView(this);
        t.setText(title);
        t.setTextSize(20f);
        t.setPadding(0, ThemeStyler.dpToPx(this, 12), 0, ThemeStyler.dpToPx(this, 6));
        layout.addView(t);
        for (String line : text.split("\n")) {
            TextView l = new TextView(this);
            l.setText(line);
            layout.addView(l);
        }
    }

    /** "label: value"; with a link the row opens it (ActionClickListener3 action 0). */
    public void addInfoRow(LinearLayout layout, String label, String value, String link) {
        TextView r = new TextView(this);
        r.setText(value.length() == 0 ? label : label + ": " + value);
        int pad = ThemeStyler.dpToPx(this, 8);
        r.setPadding(0, pad, 0, pad);
        if (link != null && link.length() > 0) r.setOnClickListener(new ActionClickListener3(this, link, 0));
        layout.addView(r);
    }
}
