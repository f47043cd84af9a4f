/*
 * Builds an editor screen in code with three text fields filled from the launching intent's
 * extras, and a save button that hands the fields to ActionClickListener2. onCreate stores the
 * path extra in metaTitle and in the static currentValue before it builds the fields, so both hold
 * the track's path by the time save can be pressed. A missing path becomes an empty string.
 */
package com.lantario.sunodl.ui;

import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lantario.sunodl.R;

import unnamed.ActionClickListener2;

/** Edits title, artist and album of a track; ActionClickListener2 saves them. */
public class MetaEditorActivity extends BaseActivity {
    public static final String EXTRA_PATH = "meta_path";
    public static final String EXTRA_TITLE = "meta_title";
    public static final String EXTRA_ARTIST = "meta_artist";
    public static final String EXTRA_ALBUM = "meta_album";
    /** MediaStore columns written for content:// tracks. */
    public static final String labelSubtitle = MediaStore.Audio.Media.TITLE;
    public static final String labelArtist = MediaStore.Audio.Media.ARTIST;
    public static final String labelAlbum = MediaStore.Audio.Media.ALBUM;
    /** Path of the track last opened in the editor. */
    public static String currentValue;

    /** Path (or URI) of the track being edited, "" when none. */
    public String metaTitle = "";

    /**
     * Adds one EditText to root, filled from the intent extra named by extra when that extra is
     * present. A missing extra leaves the field empty so the hint shows. Fields appear in the
     * order of the calls.
     */
    EditText field(LinearLayout root, String extra, String hint) {
        EditText e = new EditText(this);
        e.setHint(hint);
        String v = getIntent().getStringExtra(extra);
        if (v != null) e.setText(v);
        root.addView(e);
        return e;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        metaTitle = path == null ? "" : path;
        currentValue = metaTitle;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        // The hints are the MediaStore column names; for example, the title field's hint is
        // MediaStore.Audio.Media.TITLE.
        EditText title = field(root, EXTRA_TITLE, labelSubtitle);
        EditText artist = field(root, EXTRA_ARTIST, labelArtist);
        EditText album = field(root, EXTRA_ALBUM, labelAlbum);
        Button save = new Button(this);
        save.setText(R.string.save);
        save.setOnClickListener(new ActionClickListener2(this, title, artist, album));
        root.addView(save);
        setContentView(root);
    }
}
