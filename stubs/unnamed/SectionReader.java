// Stand-in: small working replacement for the media engine's PSI section reader: gathers a section across
// transport packets and hands it whole to its StateCallback.
package unnamed;

public final class SectionReader implements PayloadReader {
    public final StateCallback reader;
    public final ParsableByteArray sectionData = new ParsableByteArray();
    public byte[] buffer = new byte[32];
    public int totalSectionLength;
    public int bytesRead;
    public boolean waitingForPayloadStart = true;

    public SectionReader(StateCallback reader) { this.reader = reader; }

    public void init(FrameBuffer timestampAdjuster, ExtractorOutput output, IdGenerator idGenerator) {
        reader.onPrepare(timestampAdjuster, output, idGenerator);
        waitingForPayloadStart = true;
    }

    public void seek() { waitingForPayloadStart = true; }

    public void consume(int flags, ParsableByteArray data) {
        boolean payloadUnitStart = (flags & 1) != 0;
        int payloadStartPosition = -1;
        if (payloadUnitStart) {
            int pointer = data.readUnsignedByte();
            payloadStartPosition = data.position + pointer;
        }
        if (waitingForPayloadStart) {
            if (!payloadUnitStart) return;
            waitingForPayloadStart = false;
            data.setPosition(payloadStartPosition);
            bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            if (bytesRead < 3) {
                if (bytesRead == 0 && (data.data[data.position] & 0xFF) == 0xFF) {
                    waitingForPayloadStart = true;
                    return;
                }
                int n = Math.min(data.bytesLeft(), 3 - bytesRead);
                data.readBytes(buffer, bytesRead, n);
                bytesRead += n;
                if (bytesRead == 3) {
                    totalSectionLength = (((buffer[1] & 0x0F) << 8) | (buffer[2] & 0xFF)) + 3;
                    if (buffer.length < totalSectionLength) buffer = java.util.Arrays.copyOf(buffer, totalSectionLength);
                }
            } else {
                int n = Math.min(data.bytesLeft(), totalSectionLength - bytesRead);
                data.readBytes(buffer, bytesRead, n);
                bytesRead += n;
                // Unlike the library's section reader, this stub checks no CRC and always cuts the
                // last 4 bytes; the library drops a section whose CRC fails and keeps all bytes
                // when the section syntax indicator is clear.
                if (bytesRead == totalSectionLength) {
                    // The last 4 bytes are the CRC.
                    sectionData.reset(buffer, Math.max(0, totalSectionLength - 4));
                    reader.onResult(sectionData);
                    bytesRead = 0;
                }
            }
        }
    }
}
