package com.lantario.sunodl.media;

import android.content.Context;

/** Gives the application context behind a component, or the component itself. */
public final class ContextUnwrapper {
    public static Context unwrap(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
