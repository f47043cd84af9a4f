/*
 * Checked-change listener for settings switches. The index fixed at construction picks which
 * boolean preference key in SettingsStore receives the new checked state. The write goes through
 * the activity's SharedPreferences with apply(), which updates memory at once and persists in the
 * background. Index 9 also schedules the resume job.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lantario.sunodl.core.ResumeJob;
import com.lantario.sunodl.ui.SettingsActivity;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int settingIndex;
    public final SettingsActivity activity;

    public SettingToggleListener(SettingsActivity activity, int i) {
        this.settingIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Indexes 0 to 9 each map to one key; any other value, including negatives, falls through
        // to the legacy mode key.
        switch (this.settingIndex) {
            case 0:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyDarkTheme, isChecked).apply();
                return;
            case 1:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyNotifications, isChecked).apply();
                return;
            case 2:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyDebugFlag, isChecked).apply();
                return;
            case 3:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyRetryCount, isChecked).apply();
                return;
            case 4:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyLastSync, isChecked).apply();
                return;
            case 5:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyShowIcons, isChecked).apply();
                return;
            case 6:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyAutoSync, isChecked).apply();
                return;
            case 7:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyUseCache, isChecked).apply();
                return;
            case 8:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyNormalizedPath, isChecked).apply();
                return;
            case 9:
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.bridge.prefs.edit().putBoolean(SettingsStore.keyLegacyFlag, isChecked).apply();
                // Runs after apply(), so the new value is already in the in-memory preferences
                // when the job is scheduled.
                ResumeJob.scheduleJob(settingsActivity);
                return;
            default:
                this.activity.bridge.prefs.edit().putBoolean(SettingsStore.keyLegacyMode, isChecked).apply();
        }
    }
}
