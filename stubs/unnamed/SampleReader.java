// Stand-in: the media engine's sample-size box reader contract, written from its implementer.
package unnamed;

public interface SampleReader {
    int getFirstSampleFlags();

    int readNextSample();

    int getSampleCount();
}
