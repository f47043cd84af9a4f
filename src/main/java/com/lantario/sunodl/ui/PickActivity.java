/*
 * Builds a checklist in code: one CheckBox per string from the EXTRA_ITEMS list, inside a scroll
 * view, under a title taken from EXTRA_TITLE. Pressing OK rebuilds selection from the ticked
 * boxes, returns it as RESULT_OK data under EXTRA_SELECTION and closes the screen. Leaving any
 * other way sets no result here.
 */
package com.lantario.sunodl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantario.sunodl.R;

import java.util.ArrayList;

import unnamed.ThemeStyler;

/**
 * Lets the user tick items of the list in EXTRA_ITEMS (under EXTRA_TITLE); OK returns the ticked ones
 * in EXTRA_SELECTION.
 */
public class PickActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ITEMS = "items";
    public static final String EXTRA_SELECTION = "selection";

    /** The ticked items, in list order. */
    public final ArrayList<String> selection = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> items = getIntent().getStringArrayListExtra(EXTRA_ITEMS);
        // A missing item list gives an empty checklist that shows only the title and OK.
        if (items == null) items = new ArrayList<>();
        int pad = ThemeStyler.dpToPx(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(20f);
        root.addView(title);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ArrayList<CheckBox> boxes = new ArrayList<>();
        for (String item : items) {
            CheckBox box = new CheckBox(this);
            box.setText(item);
            boxes.add(box);
            rows.addView(box);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        // Width MATCH_PARENT, height 0 and weight 1 give the list the space left over, so the OK
        // button stays on screen below even a long list.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        Button ok = new Button(this);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            // Cleared first so the result holds only the boxes ticked now. Duplicate item strings
            // each get their own box, and each ticked box adds one entry.
            selection.clear();
            for (CheckBox box : boxes) if (box.isChecked()) selection.add(box.getText().toString());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTION, selection));
            finish();
        });
        root.addView(ok);
        setContentView(root);
        ThemeStyler.applyTheme(root);
    }
}
