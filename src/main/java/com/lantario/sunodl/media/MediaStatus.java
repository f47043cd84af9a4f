// App gate: gives the value that lets the caller's real call run.
package com.lantario.sunodl.media;

public final class MediaStatus {
    public static int statusCode() {
        return 1;
    }
}
