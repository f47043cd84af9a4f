package unnamed;

import com.lantario.sunodl.ui.SettingsActivity;

import java.security.Principal;

/** The settings screen and the login (its name is the saved token) that a dialog files under a typed name. */
public final class PlaylistEditHolder {
    public final SettingsActivity activity;
    public final Principal source;

    public PlaylistEditHolder(SettingsActivity activity, Principal source) {
        this.activity = activity;
        this.source = source;
    }
}
