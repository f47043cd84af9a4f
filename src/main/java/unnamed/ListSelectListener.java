/*
 * Writes the choice to the activity's preferences, then rebuilds the screen: a language change
 * recreates the activity, while the other kind only refreshes the settings views.
 */
package unnamed;

import android.content.DialogInterface;

import com.lantario.sunodl.ui.SettingsActivity;

// Single-choice settings dialogs: kind 1 picks the app language (by code), kind 0 the progress style.
public final class ListSelectListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final String[] items;
    public final int kind;

    public ListSelectListener(SettingsActivity activity, String[] items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Indexes outside the items array, such as the negative button codes, are ignored once the
        // dialog is closed.
        if (which < 0 || which >= items.length) return;
        SettingsStore store = activity.bridge;
        if (kind == 1) {
            store.prefs.edit().putString(SettingsStore.keyLocale, items[which]).apply();
            activity.recreate();
        } else {
            store.prefs.edit().putInt(SettingsStore.keyCounter, which).apply();
            activity.refreshSettingsViews();
        }
    }
}
