/*
 * Shows a three-page introduction, one title and one text per page, with a single button that
 * steps through the pages. The current page index survives recreation through the saved instance
 * state. advance either moves to the next page and redraws it through showPage, or, on the last
 * page, stores true under SettingsStore.keyHistory, starts MainActivity and finishes.
 */
package com.lantario.sunodl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantario.sunodl.R;

import unnamed.SettingsStore;
import unnamed.ThemeStyler;

/** First-run introduction: a few pages of text; the last one marks it seen and opens the main screen. */
public class OnboardingActivity extends BaseActivity {
    /**
     * TITLES and TEXTS are read with the same index, so they must keep the same length and order.
     */
    static final int[] TITLES = {R.string.onboard_title_1, R.string.onboard_title_2, R.string.onboard_title_3};
    static final int[] TEXTS = {R.string.onboard_text_1, R.string.onboard_text_2, R.string.onboard_text_3};

    public int page;
    public TextView titleView;
    public TextView textView;
    public Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the page before showPage runs, so rotation keeps the user on the same page; a
        // first launch starts at page 0.
        if (savedInstanceState != null) page = savedInstanceState.getInt("page");
        int pad = ThemeStyler.dpToPx(this, 28);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(this);
        titleView.setTextSize(24f);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        textView = new TextView(this);
        textView.setTextSize(16f);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, pad / 2, 0, pad);
        root.addView(textView);
        nextButton = new Button(this);
        nextButton.setOnClickListener(v -> advance());
        root.addView(nextButton);
        setContentView(root);
        ThemeStyler.applyTheme(root);
        showPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putInt("page", page);
    }

    void showPage() {
        titleView.setText(TITLES[page]);
        textView.setText(TEXTS[page]);
        // With three pages, index 2 shows the start label, and indexes 0 and 1 show the next
        // label.
        nextButton.setText(page == TITLES.length - 1 ? R.string.onboard_start : R.string.onboard_next);
    }

    /** Next page; after the last, marks onboarding done and goes on to the main screen. */
    public void advance() {
        if (page < TITLES.length - 1) {
            page++;
            showPage();
            return;
        }
        new SettingsStore(this).prefs.edit().putBoolean(SettingsStore.keyHistory, true).apply();
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the introduction from the back stack, so Back from the main screen does
        // not return here.
        finish();
    }
}
