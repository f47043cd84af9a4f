package unnamed;

import com.lantario.sunodl.ui.SettingsActivity;

import java.io.File;

/** The settings screen and the file whose entry a dialog edits. */
public final class PlaylistEditHolder {
    public final SettingsActivity activity;
    public final File source;

    public PlaylistEditHolder(SettingsActivity activity, File source) {
        this.activity = activity;
        this.source = source;
    }
}
