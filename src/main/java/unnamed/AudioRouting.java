/*
 * Routes audio output to a chosen device by treating the owner as an AudioTrackRouter. The stored
 * preference is replaced first, then the listener is told, and a live track, if there is one, is
 * given the same preference.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioRouting {

  // Store the preferred device, notify the listener and apply it to the current track.
  public static void setRoutedDevice(AudioTrackOwner audioTrack, Object device) {
    AudioDeviceInfo audioDevice = (AudioDeviceInfo) device;
    AudioTrackRouter audioRouter = (AudioTrackRouter) audioTrack;
    // A null device clears the stored reference, so the track helper below also receives null and
    // the preference is removed.
    audioRouter.deviceRef = audioDevice == null ? null : new AudioDeviceRef(audioDevice);
    AudioDeviceListener preferredDeviceListener = audioRouter.deviceListener;
    if (preferredDeviceListener != null) {
      preferredDeviceListener.onDeviceChanged(audioDevice);
    }
    AudioTrack audioTrack2 = audioRouter.audioTrack;
    if (audioTrack2 != null) {
      AudioTrackHelper.setPreferredDevice(audioTrack2, audioRouter.deviceRef);
    }
  }

}
