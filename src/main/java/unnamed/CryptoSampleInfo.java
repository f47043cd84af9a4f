/*
 * Holds the encryption parameters of one sample (IV, key, mode, subsample clear and encrypted byte
 * counts, block pattern) next to a platform MediaCodec.CryptoInfo, which is wrapped in a
 * TypedHolder only on API 24 and above.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoSampleInfo {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final TypedHolder frameworkCryptoInfo;

    public byte[] iv;
    public byte[] key;

    public int cryptoMode;

    public int numSubSamples;

    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;

    public int encryptedBlocks;
    public int clearBlocks;

    public CryptoSampleInfo() {
        cryptoInfo = new MediaCodec.CryptoInfo();
        frameworkCryptoInfo = Util.sdkInt >= 24 ? new TypedHolder(cryptoInfo) : null;
    }

}
