package com.lantario.sunodl.ui;

import android.os.Bundle;

import com.lantario.sunodl.R;

/** Help: how to use the app, as text. */
public class HelpActivity extends ChangelogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = R.string.help_title;
        text = R.string.help_text;
        super.onCreate(savedInstanceState);
    }
}
