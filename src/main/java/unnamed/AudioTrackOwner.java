package unnamed;

/** Something that owns an AudioTrack whose output device can be chosen. */
public interface AudioTrackOwner {
}
