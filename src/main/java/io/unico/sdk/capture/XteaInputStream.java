/*
 * Decrypts a wrapped stream in 8-byte blocks with a TEA-style cipher and hands out the plain bytes
 * one block at a time. The constructor clamps the round count, packs two ints into a 64-bit key
 * and derives four key words from it. In mode 3 each block is also XORed with the previous
 * ciphertext block, starting from the given vector. fillBlock reads one byte ahead so it can tell
 * when the current block is the last one, whose final byte gives how many padding bytes to drop.
 * All read paths go through fillBlock, which refills only once the current block is used up.
 */
package io.unico.sdk.capture;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A custom input stream that performs TEA-style block decryption.
 */
public class XteaInputStream extends FilterInputStream {

    /**
     * The four key words used by the rounds; which formula sets them depends on the key mode.
     */
    private int keyA, keyB, keyC, keyD;
    /**
     * nextByte holds the byte read ahead of the current block, with Integer.MAX_VALUE meaning
     * nothing has been read yet.
     */
    private int nextByte = Integer.MAX_VALUE, rounds, cipherMode;
    /**
     * (sqrt(5) - 1) * 2^15 is about 40503, which exceeds the short range and wraps to -25033 when
     * cast.
     */
    private static final short DELTA = (short) ((Math.sqrt(5.0) - 1.0) * Math.pow(2.0, 15.0));
    private byte[] block = new byte[8];
    private byte[] iv = new byte[8];
    private byte[] savedBlock = new byte[8];
    /**
     * Starting pos and limit at 8 marks the block as used up, so the first read triggers a refill.
     */
    private int pos = 8; // block size
    private int limit = 8; // block size

    /**
     * Creates a new XteaInputStream with the given parameters.
     *
     * @param stream     The base input stream
     * @param keyValues  The key value pair
     * @param keyMode    The key schedule mode
     * @param initVector The initialisation vector value
     * @param rounds     The number of rounds
     * @param cipherMode The cipher mode
     */
    public XteaInputStream(InputStream stream, int[] keyValues, int keyMode, byte[] initVector, int rounds, int cipherMode) {
        super(new BufferedInputStream(stream, 4096));
        // Keeps rounds between 5 and 16, e.g. 20 becomes 16 and 3 becomes 5.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.cipherMode = cipherMode;
        if (cipherMode == 3) {
            System.arraycopy(initVector, 0, iv, 0, 8);
        }
        // Masking with 0xffffffffL stops sign extension, so keyValues[0] fills only the high 32
        // bits and keyValues[1] only the low 32.
        initState(((keyValues[0] & 0xffffffffL) << 32) | (keyValues[1] & 0xffffffffL), keyMode);
    }

    private void initState(long keySpec, int keyMode) {
        if (keyMode == 0) {
            initCounter(keySpec);
            return;
        }
        // Any nonzero mode uses the low key word for keyA, mixes it with the mode for keyB and
        // keyC, and takes the high word for keyD.
        int keyA = (int) keySpec;
        this.keyA = keyA;
        this.keyB = keyA * keyMode;
        this.keyC = keyMode ^ keyA;
        this.keyD = (int) (keySpec >> 32);
    }

    private void decipherBlock() {
        int v0, v1, sum, i;
        if (cipherMode == 3) {
            // Keeps the ciphertext before it is overwritten, since it becomes the chaining vector
            // for the next block.
            System.arraycopy(block, 0, savedBlock, 0, block.length);
        }
        // Loads the block as two big-endian ints; masking each shifted byte drops the sign bits a
        // negative byte would spread.
        v0 = ((int) block[0] << 24 & 0xff000000) + ((int) block[1] << 16 & 0xff0000) + ((int) block[2] << 8 & 0xff00) + ((int) block[3] & 0xff);
        v1 = ((int) block[4] << 24 & 0xff000000) + ((int) block[5] << 16 & 0xff0000) + ((int) block[6] << 8 & 0xff00) + ((int) block[7] & 0xff);
        for (i = 0; i < rounds; ++i) {
            // Rounds run in reverse, with sum counting down from rounds * DELTA, so the v1 and v0
            // updates undo an encryption done in the opposite order.
            sum = (rounds - i) * DELTA;
            v1 -= (sum + v0) ^ ((v0 << 4) + keyC) ^ ((v0 >>> 5) + keyD);
            v0 -= (sum + v1) ^ ((v1 << 4) + keyA) ^ ((v1 >>> 5) + keyB);
        }
        block[0] = (byte) (v0 >> 24);
        block[1] = (byte) (v0 >> 16);
        block[2] = (byte) (v0 >> 8);
        block[3] = (byte) v0;
        block[4] = (byte) (v1 >> 24);
        block[5] = (byte) (v1 >> 16);
        block[6] = (byte) (v1 >> 8);
        block[7] = (byte) v1;
        if (cipherMode == 3) {
            // XOR with the previous vector must come after deciphering, and the saved ciphertext
            // is stored only afterwards so this block still uses the old vector.
            xorIv();
            System.arraycopy(savedBlock, 0, iv, 0, savedBlock.length);
        }
    }

    private void xorIv() {
        for (int i = 0; i < 8; ++i) {
            block[i] ^= iv[i];
        }
    }

    private void initCounter(long counter) {
        keyA = (int) counter;
        // In mode 0 the key words come from the 64-bit value and its value shifted right by 3,
        // both mixed with DELTA.
        long shifted = counter >> 3;
        keyB = (int) ((shifted * DELTA) >> 32);
        keyC = (int) (counter >> 32);
        keyD = (int) (shifted + DELTA);
    }

    @Override
    public int available() throws IOException {
        fillBlock();
        // Counts only the decrypted bytes left in the current block, not bytes still in the
        // wrapped stream.
        return limit - pos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public long skip(long num) throws IOException {
        long skipped;

        // Skips by reading one byte at a time, so a skip decrypts every block it passes and stops
        // early at end of stream.
        for (skipped = 0; skipped < num && read() != -1; ++skipped)
            ;
        return skipped;
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        return pos >= limit ? -1 : block[pos++] & 0xff;
    }

    @Override
    public int read(byte[] byteArray, int offset, int count) throws IOException {
        int i = offset;
        int end = offset + count;
        for (; i < end; ++i) {
            fillBlock();
            if (pos >= limit) {
                // Returns -1 only when no byte was copied; otherwise the count copied so far, e.g.
                // offset 2, count 10, stopping at i = 6 returns 4.
                return i == offset ? -1 : count - (end - i);
            } else {
                byteArray[i] = block[pos++];
            }
        }
        return count;
    }

    // fillBlock make sure there is a decrypted block ready
    private int fillBlock() throws IOException {
        int blockSize = 8;
        // The first call fetches the byte ahead; later calls already hold it from the previous
        // refill.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (pos == blockSize) {
            // The byte read ahead becomes the first byte of the new block, and the other seven are
            // read in a loop because one read may return fewer bytes.
            block[0] = (byte) nextByte;
            if (nextByte >= 0) {
                int numRead = 1;
                do {
                    int read = in.read(block, numRead, blockSize - numRead);
                    if (read <= 0) {
                        break;
                    }
                    numRead += read;
                } while (numRead < blockSize);
                if (numRead < blockSize) {
                    // A trailing group shorter than 8 bytes is rejected rather than decrypted.
                    throw new IllegalStateException("unexpected block size");
                }
                decipherBlock();
                // Reading ahead after deciphering shows whether more data follows this block.
                nextByte = in.read();
                pos = 0;
                // When no byte follows, block[7] is the padding count, e.g. a value of 3 leaves 5
                // bytes to read from the last block.
                limit = nextByte < 0 ? 8 - (block[7] & 255) : blockSize;
            } else {
                throw new IllegalStateException("unexpected block size");
            }
        }
        return limit;
    }
}
