package com.lantario.sunodl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.FlacStreamInfo;

/** The engine's FLAC stream-info reader on a STREAMINFO block made for the run. */
public class EngineReadTest {

    private static void put(byte[] out, int[] bitPos, long value, int bits) {
        for (int i = bits - 1; i >= 0; i--, bitPos[0]++) {
            if (((value >>> i) & 1) != 0) {
                out[bitPos[0] / 8] |= (byte) (0x80 >>> (bitPos[0] % 8));
            }
        }
    }

    @Test
    public void streamInfoGivesRateChannelsAndDuration() {
        byte[] block = new byte[2 + 34];
        int[] pos = {16};
        put(block, pos, 4096, 16);
        put(block, pos, 4096, 16);
        put(block, pos, 0, 24);
        put(block, pos, 0, 24);
        put(block, pos, 44100, 20);
        put(block, pos, 2 - 1, 3);
        put(block, pos, 16 - 1, 5);
        put(block, pos, 441000, 36);
        FlacStreamInfo info = new FlacStreamInfo(block, 2);
        assertEquals(44100, info.sampleRate);
        assertEquals(2, info.channels);
        assertEquals(16, info.bitsPerSample);
        assertEquals(10_000_000L, info.getDurationUs());
    }
}
