// Stand-in for the engine's factory of per-group track infos, written from its implementers.
package unnamed;

public interface TrackInfoFactory {
    RegularImmutableList collectSamples(int sequenceNumber, TrackGroup trackGroup, int[] fullState);
}
