package com.chaquo.python.android;

import unnamed.SettingsStore;

/** Whether the watchlist check runs in the background. */
public final class WatchSettings {
    public static boolean isEnabled(SettingsStore settings) {
        return settings.isFeatureOn();
    }
}
