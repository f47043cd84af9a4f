// Stand-in: the media engine's media clock contract (position and playback speed), written from its implementer.
package unnamed;

public interface PlaybackControl {
    long getPosition();

    void setPlaybackParameters(PlaybackParameters params);

    PlaybackParameters getPlaybackParameters();
}
