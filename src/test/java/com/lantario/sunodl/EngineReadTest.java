/*
 * Feeds hand-built bytes to the engine's readers and checks what they report. The cases are a FLAC
 * STREAMINFO block, a FLAC frame search, Opus headers and tags, LATM timestamps, a compact stz2
 * sample-size box, a seek-search probe, and a stream source over a stream that reports nothing
 * available. A last test has a built player read a short WAV file. put lays out bit fields of any
 * width, most significant bit first, so each header is built to the exact bit.
 */
package com.lantario.sunodl;

import static com.lantario.sunodl.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.ExtractorInput;
import unnamed.ExtractorInput2;
import unnamed.ExtractorOutput;
import unnamed.FlacStreamInfo;
import unnamed.Format;
import unnamed.IdGenerator;
import unnamed.LatmReader;
import unnamed.MetadataEntry;
import unnamed.OpusReader;
import unnamed.PackedPcmReader;
import unnamed.ParsableByteArray;
import unnamed.PlayerBuilder;
import unnamed.PositionHolder;
import unnamed.ReadResult;
import unnamed.ReaderInput;
import unnamed.SeekMap;
import unnamed.SeekSearcher;
import unnamed.SeekableInput;
import unnamed.StreamDataSource;
import unnamed.SyncWordSeeker;
import unnamed.TrackDecoder;
import unnamed.TypedHolder;

/** The engine's readers and the app's player on input made for the run. */
@RunWith(AppRunner.class)
public class EngineReadTest {

    /**
     * Writes the low bits of value into out at the bit cursor bitPos[0] and advances the cursor.
     * It only ORs bits in, so the target bits must start at zero. Example: value 5 in 3 bits at
     * cursor 0 sets byte 0 to 0xA0, and the cursor ends at 3.
     */
    private static void put(byte[] out, int[] bitPos, long value, int bits) {
        for (int i = bits - 1; i >= 0; i--, bitPos[0]++) {
            if (((value >>> i) & 1) != 0) {
                out[bitPos[0] / 8] |= (byte) (0x80 >>> (bitPos[0] % 8));
            }
        }
    }

    private static FlacStreamInfo streamInfo() {
        // The two bytes ahead of the 34-byte body make writing start at bit 16, and offset 2 is
        // passed to FlacStreamInfo.
        byte[] block = new byte[2 + 34];
        int[] pos = {16};
        // The minimum and maximum block sizes are both 4096, the frame sizes are 0, and channels
        // and bits per sample are stored minus one.
        put(block, pos, 4096, 16);
        put(block, pos, 4096, 16);
        put(block, pos, 0, 24);
        put(block, pos, 0, 24);
        put(block, pos, 44100, 20);
        put(block, pos, 2 - 1, 3);
        put(block, pos, 16 - 1, 5);
        // 441000 total samples at 44100 Hz is 10 s, which is the 10_000_000 µs expected.
        put(block, pos, 441000, 36);
        return new FlacStreamInfo(block, 2);
    }

    @Test
    public void streamInfoGivesRateChannelsAndDuration() {
        FlacStreamInfo info = streamInfo();
        assertEquals(44100, info.sampleRate);
        assertEquals(2, info.channels);
        assertEquals(16, info.bitsPerSample);
        assertEquals(10_000_000L, info.getDurationUs());
    }

    @Test
    public void flacSeekerFindsTheNextFrameAndItsFirstSample() {
        // Frame 5 of a fixed 4096-sample stream: 44.1 kHz (code 9), stereo, 16 bits (code 4), CRC-8 last.
        byte[] stream = new byte[40];
        // 0xC9 packs block-size code 0xC and rate code 9. 0x18 packs channel code 1 and size code
        // 4. The 5 is the frame number.
        byte[] header = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, 5, 0};
        // This is a CRC-8 with polynomial 7 over the first five bytes. Storing header[5] on every
        // pass leaves the final CRC there.
        for (int i = 0, crc = 0; i < 5; i++) {
            crc ^= header[i] & 0xFF;
            for (int b = 0; b < 8; b++) crc = (crc & 0x80) != 0 ? (crc << 1 ^ 7) & 0xFF : crc << 1;
            header[5] = (byte) crc;
        }
        // Three zero bytes sit ahead of the header, so the seeker must skip them.
        System.arraycopy(header, 0, stream, 3, 6);
        ByteArrayInputStream in = new ByteArrayInputStream(stream);
        ExtractorInput input = new ExtractorInput((buf, off, len) -> {
            int n = in.read(buf, off, len);
            return n < 0 ? C.RESULT_END_OF_INPUT : n;
        }, 0, stream.length);
        // Frame 5 times 4096 samples is 20480. The peek position is left at the header's offset 3.
        assertEquals(5 * 4096, new SyncWordSeeker(streamInfo(), 0xFFF8).findSyncWord(input));
        assertEquals(3, input.getPeekPosition());
    }

    @Test
    public void opusHeadersGiveTheFormatAndTheVorbisTags() throws Exception {
        OpusReader reader = new OpusReader();
        // setup receives the format in its primary slot as the headers are read.
        TypedHolder setup = new TypedHolder((Object) null, null, 0);
        // Version 1, 2 channels, a pre-skip of 0x0138 (312) little-endian, an input rate of 0xBB80
        // (48000), gain 0 and mapping family 0.
        byte[] head = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, 2, 0x38, 1, (byte) 0x80, (byte) 0xBB, 0, 0, 0, 0, 0};
        assertTrue(reader.readHeaders(new ParsableByteArray(head), 0, setup));
        ByteBuffer tags = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        // A vendor string of length 1 ('v') and one 7-byte comment, TITLE=x. The array is passed
        // with the written length as its limit.
        tags.put("OpusTags".getBytes(StandardCharsets.UTF_8)).putInt(1).put((byte) 'v').putInt(1).putInt(7)
                .put("TITLE=x".getBytes(StandardCharsets.UTF_8));
        assertTrue(reader.readHeaders(new ParsableByteArray(tags.array(), tags.position()), 0, setup));
        Format format = (Format) setup.primary;
        assertEquals(48000, format.sampleRate);
        assertEquals(2, format.channelCount);
        MetadataEntry title = (MetadataEntry) format.metadata.entries.get(0);
        assertEquals("TITLE", title.key);
        assertEquals("x", new String(title.value, StandardCharsets.UTF_8));
        // An audio packet ends the headers; TOC 0xFC is one 20 ms frame, 960 samples at 48 kHz.
        ParsableByteArray packet = new ParsableByteArray(new byte[] {(byte) 0xFC, 0});
        // A packet that is not a header makes readHeaders return false.
        assertFalse(reader.readHeaders(packet, 0, setup));
        // With timeScale set to 48000, the duration comes out in those units as 960.
        reader.timeScale = 48000;
        assertEquals(960, reader.getDurationUs(packet));
    }

    @Test
    public void latmPacketWithoutTimestampGoesOnFromTheLastOne() throws Exception {
        List<Long> times = new ArrayList<>();
        // The track only records each sample's time and skips the bytes handed to it.
        TrackDecoder track = new TrackDecoder() {
            public void format(Format format) {}
            public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) { return length; }
            public void sampleData(ParsableByteArray data, int length, int flags) { data.skipBytes(length); }
            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) { times.add(timeUs); }
        };
        LatmReader reader = new LatmReader(null, 0);
        reader.createTracks(new ExtractorOutput() {
            public TrackDecoder track(int id, int type) { return track; }
            public void endTracks() {}
            public void seekMap(SeekMap seekMap) {}
        }, new IdGenerator(0, 1));
        // As after a stream mux config: one frame of 1024 samples at 48 kHz.
        reader.configReceived = true;
        // 21333 µs is 1024 / 48000 s, truncated.
        reader.frameDurationUs = 21333;
        // Sync, 4 payload bytes: same stream mux, a 2-byte frame.
        byte[] packet = new byte[7];
        int[] pos = {0};
        // These 24 bits hold the 11-bit sync 0x2B7 and the 13-bit length 4. They are followed by
        // the same-mux bit, the length byte 2 and the two frame bytes.
        put(packet, pos, 0x56E004, 24);
        put(packet, pos, 1, 1);
        put(packet, pos, 2, 8);
        put(packet, pos, 0xABCD, 16);
        // The first packet carries time 1000. The second carries C.TIME_UNSET, so its sample time
        // is 1000 + 21333 = 22333.
        reader.packetStarted(0, 1000);
        reader.consume(new ParsableByteArray(packet.clone()));
        reader.packetStarted(0, C.TIME_UNSET);
        reader.consume(new ParsableByteArray(packet.clone()));
        assertEquals(List.of(1000L, 22333L), times);
    }

    @Test
    public void compactSampleSizeBoxGivesItsCountAndSizes() {
        // stz2: box header, version and flags, 3 reserved bytes, field size 16, sample count 2, the sizes.
        byte[] box = {0, 0, 0, 24, 's', 't', 'z', '2', 0, 0, 0, 0, 0, 0, 0, 16, 0, 0, 0, 2, (byte) 0x90, 0, 0, 2};
        // The sizes are read as 16-bit big-endian fields, 0x9000 and then 0x0002.
        PackedPcmReader sizes = new PackedPcmReader(new ReaderInput(0, new ParsableByteArray(box)));
        assertEquals(2, sizes.getSampleCount());
        assertEquals(0x9000, sizes.readNextSample());
        assertEquals(2, sizes.readNextSample());
    }

    @Test
    public void seekSearchProbesAtItsNextPositionWithinTheSkipRange() {
        long[] probedAt = {-1};
        // Timestamps are mapped to themselves, and the probe records the input position and
        // returns no result.
        SeekSearcher searcher = new SeekSearcher(timeUs -> timeUs, (input, target) -> {
            probedAt[0] = input.position;
            return ReadResult.NO_RESULT;
        }, 1000, 1001, 0, 100_000, 188, 940);
        // resetSegment(500) prepares the segment whose nextPosition the probe is expected at.
        searcher.resetSegment(500);
        long next = searcher.currentSegment.nextPosition;
        ExtractorInput2 input = new ExtractorInput2((buf, off, len) -> len, 0, 100_000);
        PositionHolder holder = new PositionHolder();
        // Result 0 is expected with the probe made at that next position, so the search read in
        // place instead of asking holder for a seek.
        assertEquals(0, searcher.searchForPosition(input, holder));
        assertEquals(next, probedAt[0]);
    }

    @Test
    public void streamSourceReadsAStreamThatCountsNoBytesAhead() {
        // Hands out up to 4 bytes a read and keeps InputStream's own available() of 0, as network streams do.
        ByteArrayInputStream bytes = new ByteArrayInputStream(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
        InputStream in = new InputStream() {
            public int read() { return bytes.read(); }
            public int read(byte[] b, int off, int len) { return bytes.read(b, off, Math.min(len, 4)); }
        };
        StreamDataSource source = new StreamDataSource(new SeekableInput(in));
        byte[] buffer = new byte[4];
        // A full 4-byte read at offset 0 must come back even though available() reports 0.
        assertEquals(4, source.readAt(0, buffer, 0, 4));
    }

    @Test
    public void builtPlayerIsMedia3sAndReadsAFile() throws Exception {
        // PlayerJobsTest's helper makes a WAV of length 1000, the duration the player must report
        // once prepared.
        File file = PlayerJobsTest.wav(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav", 1000);
        Player player = new PlayerBuilder(RuntimeEnvironment.getApplication()).build();
        // The built player wraps a media3 ExoPlayer.
        assertTrue(((ForwardingPlayer) player).getWrappedPlayer() instanceof ExoPlayer);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)));
        player.prepare();
        // The duration is unknown until preparing finishes, so the check waits up to 5 s for it.
        waitUntil(() -> player.getDuration() >= 0, 5000);
        assertEquals(1000, player.getDuration());
        player.release();
    }
}
