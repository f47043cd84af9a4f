// Stand-in: the media engine's API 32 AudioAttributes call.
package unnamed;

import android.media.AudioAttributes;

public final class ApiHelper32 {
    private ApiHelper32() {}

    public static void setSpatializationBehavior(AudioAttributes.Builder b, int behavior) { b.setSpatializationBehavior(behavior); }
}
