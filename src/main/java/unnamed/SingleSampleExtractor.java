/*
 * Extractor that reads the whole input as one sample on a single track. sniff compares the input's
 * leading int with magic. init declares the track with a MIME type from inputName and an
 * unseekable map. read copies data into the track until end of input, then writes one sample's
 * metadata. state is 1 while reading and 2 when done; read throws in any other state, including 0
 * before init.
 */
package unnamed;

import java.io.EOFException;

public final class SingleSampleExtractor implements Extractor {
    public final int magic;
    public final int sampleLength;
    public final String inputName;
    public ExtractorOutput extractorOutput;
    public int state;
    public int bytesWritten;
    public TrackDecoder track;

    public SingleSampleExtractor(int magic, int sampleLength, String inputName) {
        this.magic = magic;
        this.sampleLength = sampleLength;
        this.inputName = inputName;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        // Sniffing needs both magic and sampleLength set to something other than -1.
        MediaFileUtils.checkState((this.magic != -1) && (this.sampleLength != -1));

        ParsableByteArray parsableByteArray = new ParsableByteArray(this.sampleLength);
        ((IExtractorInput) input).peekFully(parsableByteArray.data, 0, this.sampleLength, false);
        // readInt takes the first four peeked bytes, so a sampleLength below 4 cannot supply a
        // full int.
        return parsableByteArray.readInt() == this.magic;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = output;
        TrackDecoder track = output.track(1024, 4);
        this.track = track;
        FormatBuilder builder = new FormatBuilder();
        builder.mimeType = MimeTypes.fromFileName(this.inputName);
        TextBuilder.applyFormat(builder, track);
        this.extractorOutput.endTracks();
        this.extractorOutput.seekMap(new UnseekableSeekMap());
        // Setting state 1 here is what lets read start copying data.
        this.state = 1;
    }

    @Override
    public void release() {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws EOFException, ParsingException, InputException, SourceException, ErrorCodeException, DecodingException, LoadingException {
        int state = this.state;
        switch (state) {
            case 1: {
                TrackDecoder trackDecoder = this.track;
                trackDecoder.getClass();
                // A return of -1 marks end of input, and any other value counts the bytes
                // appended. At the end, one sample of bytesWritten bytes is written at time 0 with
                // flag 1, and the counter is reset.
                int isEOF = trackDecoder.sampleData(input, 1024, true);
                if (isEOF == -1) {
                    this.state = 2;
                    this.track.sampleMetadata(0L, 1, this.bytesWritten, 0, null);
                    this.bytesWritten = 0;
                } else {
                    this.bytesWritten += isEOF;
                }

                // Returning 0 asks the caller to call read again; once the state is 2, read
                // returns -1.
                return 0;
            }
            case 2:
                return -1;
            default: {
                throw new IllegalStateException();
            }
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to 0, or any seek while still reading, restarts the sample from zero bytes; other
        // seeks after completion leave the extractor done.
        if (position == 0L || this.state == 1) {
            this.state = 1;
            this.bytesWritten = 0;
        }
    }
}
