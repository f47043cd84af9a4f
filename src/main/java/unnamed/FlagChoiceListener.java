/*
 * Keeps a bit mask of checked dialog items in preferences, where item i is bit i.
 */
package unnamed;

import android.content.DialogInterface;

public final class FlagChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public FlagChoiceListener(SettingsStore settingsStore) {
        owner = settingsStore;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        SettingsStore settingsStore = owner;
        // Starts from the current mask. With mask 5, checking item 1 gives 7, and unchecking item
        // 0 gives 4.
        int clampedLevel = settingsStore.getClampedLevel();
        if (z) {
            clampedLevel |= 1 << i;
        } else {
            int i2 = 1 << i;
            clampedLevel &= ~i2;
        }
        // The stored mask is kept within 0..127.
        if (clampedLevel < 0) {
            clampedLevel = 0;
        }
        int stored = clampedLevel > 127 ? 127 : clampedLevel;
        settingsStore.prefs.edit().putInt(StringDecoder.decode("", ""), stored).apply();
    }

    public final SettingsStore owner;
}
