/*
 * Callback that receives an AudioDeviceInfo when the device changes.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public interface AudioDeviceListener {
    void onDeviceChanged(AudioDeviceInfo device);
}
