package com.lantario.sunodl.media;

/** Gate read by the job helpers: their real calls run while the value is positive. */
public final class MediaSessionHelper {
    public static int stateValue() {
        return 1;
    }
}
