package unnamed;

import android.media.AudioTrack;

/** Keeps the preferred output device of an AudioTrack (see AudioRouting). */
public class AudioTrackRouter implements AudioTrackOwner {
    public AudioTrack audioTrack;
    public AudioDeviceRef deviceRef;
    public AudioDeviceListener deviceListener;
}
