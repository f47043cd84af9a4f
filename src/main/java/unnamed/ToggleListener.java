/*
 * Saves the state of a toggle switch into the preferences of a SettingsStore, with the index given
 * at construction picking which boolean key is written. Each change is written through an editor
 * with apply(), which updates the in-memory values at once and persists them in the background.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final SettingsStore settings;

    public ToggleListener(SettingsStore settings, int index) {
        this.index = index;
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Indexes 0 to 15 each map to their own key, and any other index, for example 16 or -1,
        // falls to the default and writes keyApiHost.
        switch (this.index) {
            case 0:
                // Each case ends in break, so a change writes exactly one key.
                this.settings.prefs.edit().putBoolean(SettingsStore.keyCredential, isChecked).apply();
                break;
            case 1:
                this.settings.prefs.edit().putBoolean(SettingsStore.keyDays, isChecked).apply();
                break;
            case 2:
                this.settings.prefs.edit().putBoolean(SettingsStore.keyOrder, isChecked).apply();
                break;
            case 3:
                this.settings.prefs.edit().putBoolean(SettingsStore.keySeed, isChecked).apply();
                break;
            case 4:
                // Indexes 4 to 11 take their keys from StringCipher.decode, called anew on every
                // change, rather than from SettingsStore fields.
                this.settings.prefs.edit().putBoolean(StringCipher.decode("", ""), isChecked).apply();
                break;
            case 5:
                this.settings.prefs.edit().putBoolean(StringCipher.decode("", ""), isChecked).apply();
                break;
            case 6:
                this.settings.prefs.edit().putBoolean(StringCipher.decode("", ""), isChecked).apply();
                break;
            case 7:
                this.settings.prefs.edit().putBoolean(StringCipher.decode("", ""), isChecked).apply();
                break;
            case 8:
                this.settings.prefs.edit().putBoolean(StringCipher.decode("", ""), isChecked).apply();
                break;
            case 9:
                this.settings.prefs.edit().putBoolean(StringCipher.decode("", ""), isChecked).apply();
                break;
            case 10:
                this.settings.prefs.edit().putBoolean(StringCipher.decode("", ""), isChecked).apply();
                break;
            case 11:
                this.settings.prefs.edit().putBoolean(StringCipher.decode("", ""), isChecked).apply();
                break;
            case 12:
                this.settings.prefs.edit().putBoolean(SettingsStore.keyTertiary, isChecked).apply();
                break;
            case 13:
                this.settings.prefs.edit().putBoolean(SettingsStore.keyPriority, isChecked).apply();
                break;
            case 14:
                this.settings.prefs.edit().putBoolean(SettingsStore.keyScope, isChecked).apply();
                break;
            case 15:
                this.settings.prefs.edit().putBoolean(SettingsStore.keyTheme, isChecked).apply();
                break;
            default:
                this.settings.prefs.edit().putBoolean(SettingsStore.keyApiHost, isChecked).apply();
                break;
        }
    }
}
