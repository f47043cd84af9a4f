package com.lantario.sunodl.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantario.sunodl.R;

import unnamed.ActionClickListener3;
import unnamed.StringDecoder;
import unnamed.ThemeStyler;

/** Donation page: a short text and a button that opens the donation link (ActionClickListener3 action 1). */
public class DonateActivity extends BaseActivity {
    /** Screen flags (none). */
    public static final int FLAGS = 0;
    /** The donation link, hidden like the app's other strings. */
    static final String LINK = StringDecoder.decode("", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = ThemeStyler.dpToPx(this, 24);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(R.string.donate_prompt_title);
        title.setTextSize(22f);
        root.addView(title);
        TextView text = new TextView(this);
        text.setText(R.string.donate_prompt_message);
        text.setPadding(0, pad / 2, 0, pad);
        root.addView(text);
        Button open = new Button(this);
        open.setText(R.string.donate_prompt_now);
        open.setOnClickListener(new ActionClickListener3(this, LINK, 1));
        root.addView(open);
        setContentView(root);
        ThemeStyler.applyTheme(root);
    }
}
