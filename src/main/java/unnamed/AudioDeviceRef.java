/*
 * Wraps one AudioDeviceInfo, or null, in a final field.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceRef {
    public final AudioDeviceInfo device;

    public AudioDeviceRef(AudioDeviceInfo device) {
        this.device = device;
    }
}
