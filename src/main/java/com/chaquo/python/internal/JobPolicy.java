package com.chaquo.python.internal;

import unnamed.SettingsStore;

/** Whether background jobs wait for an unmetered network. */
public final class JobPolicy {
    public static boolean prefersUnmetered(SettingsStore settings) {
        return settings.isEnabledFlag();
    }
}
