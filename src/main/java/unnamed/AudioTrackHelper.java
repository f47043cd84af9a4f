package unnamed;

import android.media.AudioTrack;

public final class AudioTrackHelper {
    /** Routes the track to the device, or back to the default one for null. */
    public static void setPreferredDevice(AudioTrack track, AudioDeviceRef ref) {
        track.setPreferredDevice(ref == null ? null : ref.device);
    }
}
