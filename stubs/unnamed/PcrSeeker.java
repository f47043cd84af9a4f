// Stand-in for the media engine's transport stream duration reader (first and last PCR), written from its callers.
package unnamed;

public final class PcrSeeker {
    public final int kind;
    public final FrameBuffer frameBuffer = new FrameBuffer(0L);
    public final ParsableByteArray packetBuffer = new ParsableByteArray();
    public boolean startScanned;
    public boolean endScanned;
    public boolean searchFinished;
    public long startPcrUs = -9223372036854775807L;
    public long pcrTimeUs = -9223372036854775807L;
    public long timeOffsetUs = -9223372036854775807L;

    public PcrSeeker(int kind) { this.kind = kind; }

    /** Ends the search and moves the input back to its start. */
    public int resetPosition(DefaultExtractorInput input) {
        packetBuffer.reset(new byte[0], 0);
        searchFinished = true;
        input.peekBufferPosition = 0;
        return 0;
    }
}
