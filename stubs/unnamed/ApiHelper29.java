// Stand-in: the media engine's API 29 AudioAttributes call.
package unnamed;

import android.media.AudioAttributes;

public final class ApiHelper29 {
    private ApiHelper29() {}

    public static void setAllowedCapturePolicy(AudioAttributes.Builder b, int policy) { b.setAllowedCapturePolicy(policy); }
}
