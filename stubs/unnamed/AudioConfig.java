// Stand-in: small working replacement for the media engine's AAC audio-specific-config values, written from its callers.
package unnamed;

public final class AudioConfig {
    public int sampleRate;
    public int channelCount;
    public String codecs;

    public AudioConfig(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
