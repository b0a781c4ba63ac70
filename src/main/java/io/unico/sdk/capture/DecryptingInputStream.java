/*
 * Decrypts a stream of 16-byte blocks as it is read, using table lookups and a key schedule
 * expanded from the constructor arguments, and serves the plain bytes through the usual
 * InputStream calls. fillBuffer is the only place that pulls input: it decrypts a block into
 * outBuf once the previous one is used up, and it keeps one byte of look-ahead in nextByte to tell
 * whether that block is the last. In the last block, the final byte gives the number of trailing
 * bytes to drop. available, both read methods and skip all go through fillBuffer, so they share
 * outPos and outLimit.
 */
package io.unico.sdk.capture;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {

    private static final byte[] SBOX = AesTables.SBOX;
    private static final int[] TD0 = AesTables.TD0;
    private static final int[] TD1 = AesTables.TD1;
    private static final int[] TD2 = AesTables.TD2;
    private static final int[] TD3 = AesTables.TD3;

    private final int rounds;
    /**
     * decryptBlock reads words 0 through rounds * 4 + 3, so this needs at least (rounds + 1) * 4
     * entries.
     */
    private final int[] keySchedule; // round keys

    /**
     * Holds the block's four words between rounds; it is a field so each round can index it
     * through invKeys.
     */
    private final int[] state = new int[4];
    private final byte[] inBuf = new byte[16];
    private final byte[] outBuf = new byte[16];
    /**
     * Integer.MAX_VALUE means no look-ahead byte has been read yet; otherwise this is the next
     * input byte, or -1 at end of input.
     */
    private int nextByte = Integer.MAX_VALUE;
    private int outLimit = 16;
    /**
     * outPos starts at 16 so the first fillBuffer call decrypts a block; outLimit is the number of
     * valid bytes in outBuf.
     */
    private int outPos = 16;
    /**
     * For table k and output word j, invKeys[k][j] names the state word that supplies that table's
     * byte.
     */
    private final byte[][] invKeys;

    public DecryptingInputStream(InputStream in, int rounds, byte[] key, byte[][] indexKeys) {
        super(new BufferedInputStream(in, 4096));

        this.rounds = rounds;
        this.keySchedule = AesTables.expandKey(key, rounds);
        this.invKeys = invertIndex(indexKeys);
    }

    /**
     * Inverts each row as a permutation, setting inverse[k][keys[k][i]] = i; for example, row {2,
     * 0, 1, 3} becomes {1, 2, 0, 3}. An entry that is negative or not below the row length throws
     * ArrayIndexOutOfBoundsException, and decryptBlock needs four rows holding values 0 to 3.
     */
    static private byte[][] invertIndex(byte[][] keys) {
        byte[][] inverse = new byte[keys.length][];
        for (int k = 0; k < keys.length; k++) {
            inverse[k] = new byte[keys[k].length];
            for (int i = 0; i < keys[k].length; i++) {
                inverse[k][keys[k][i]] = (byte)i;
            }
        }
        return inverse;
    }

    private void decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        // Packs the bytes big-endian into four words and XORs them with the first four round keys;
        // the leading byte needs no mask because the shift by 24 pushes its sign bits out.
        int state0 = (in[inOff++] << 24 | (in[inOff++] & 255) << 16 | (in[inOff++] & 255) << 8 | (in[inOff++] & 255)) ^ keySchedule[0];
        int state1 = (in[inOff++] << 24 | (in[inOff++] & 255) << 16 | (in[inOff++] & 255) << 8 | (in[inOff++] & 255)) ^ keySchedule[1];
        int state2 = (in[inOff++] << 24 | (in[inOff++] & 255) << 16 | (in[inOff++] & 255) << 8 | (in[inOff++] & 255)) ^ keySchedule[2];
        int state3 = (in[inOff++] << 24 | (in[inOff++] & 255) << 16 | (in[inOff++] & 255) << 8 | (in[inOff  ] & 255)) ^ keySchedule[3];

        state[0] = state0;
        state[1] = state1;
        state[2] = state2;
        state[3] = state3;

        // Runs rounds - 1 middle rounds; r steps by four from index 4 to pick each round's key
        // words.
        for (int r = 4, i = 1; i < rounds; i++, r += 4) {
            // All four temps are computed from the old state before any is written back, because
            // each one reads bytes from several words.
            int temp0 =  TD0[state[invKeys[0][0]] >>> 24] ^ TD1[state[invKeys[1][0]] >>> 16 & 0xff] ^ TD2[state[invKeys[2][0]] >>> 8 & 0xff] ^ TD3[state[invKeys[3][0]] & 0xff] ^ keySchedule[r];
            int temp1 =  TD0[state[invKeys[0][1]] >>> 24] ^ TD1[state[invKeys[1][1]] >>> 16 & 0xff] ^ TD2[state[invKeys[2][1]] >>> 8 & 0xff] ^ TD3[state[invKeys[3][1]] & 0xff] ^ keySchedule[r + 1];
            int temp2 =  TD0[state[invKeys[0][2]] >>> 24] ^ TD1[state[invKeys[1][2]] >>> 16 & 0xff] ^ TD2[state[invKeys[2][2]] >>> 8 & 0xff] ^ TD3[state[invKeys[3][2]] & 0xff] ^ keySchedule[r + 2];
            int temp3 =  TD0[state[invKeys[0][3]] >>> 24] ^ TD1[state[invKeys[1][3]] >>> 16 & 0xff] ^ TD2[state[invKeys[2][3]] >>> 8 & 0xff] ^ TD3[state[invKeys[3][3]] & 0xff] ^ keySchedule[r + 3];

            state[0] = temp0;
            state[1] = temp1;
            state[2] = temp2;
            state[3] = temp3;
        }

        // The final round looks bytes up in SBOX instead of the word tables and uses key words
        // rounds * 4 to rounds * 4 + 3; each (byte) cast keeps the low eight bits of the XOR.
        int r = keySchedule[rounds * 4];
        {
            int index0 = state[invKeys[0][0]] >>> 24;
            int index1 = state[invKeys[1][0]] >>> 16 & 0xff;
            int index2 = state[invKeys[2][0]] >>> 8 & 0xff;
            int index3 = state[invKeys[3][0]] & 0xff;

            out[outOff++] = (byte)(SBOX[index0] ^ (r >>> 24));
            out[outOff++] = (byte)(SBOX[index1] ^ (r >>> 16));
            out[outOff++] = (byte)(SBOX[index2] ^ (r >>> 8));
            out[outOff++] = (byte)(SBOX[index3] ^ r);
        }
        {
            r = keySchedule[rounds * 4 + 1];

            int index0 = state[invKeys[0][1]] >>> 24;
            int index1 = state[invKeys[1][1]] >>> 16 & 0xff;
            int index2 = state[invKeys[2][1]] >>> 8 & 0xff;
            int index3 = state[invKeys[3][1]] & 0xff;

            out[outOff++] = (byte)(SBOX[index0] ^ (r >>> 24));
            out[outOff++] = (byte)(SBOX[index1] ^ (r >>> 16));
            out[outOff++] = (byte)(SBOX[index2] ^ (r >>> 8));
            out[outOff++] = (byte)(SBOX[index3] ^ r);
        }
        {
            r = keySchedule[rounds * 4 + 2];

            int index0 = state[invKeys[0][2]] >>> 24;
            int index1 = state[invKeys[1][2]] >>> 16 & 0xff;
            int index2 = state[invKeys[2][2]] >>> 8 & 0xff;
            int index3 = state[invKeys[3][2]] & 0xff;

            out[outOff++] = (byte)(SBOX[index0] ^ (r >>> 24));
            out[outOff++] = (byte)(SBOX[index1] ^ (r >>> 16));
            out[outOff++] = (byte)(SBOX[index2] ^ (r >>> 8));
            out[outOff++] = (byte)(SBOX[index3] ^ r);
        }
        {
            r = keySchedule[rounds * 4 + 3];

            int index0 = state[invKeys[0][3]] >>> 24;
            int index1 = state[invKeys[1][3]] >>> 16 & 0xff;
            int index2 = state[invKeys[2][3]] >>> 8 & 0xff;
            int index3 = state[invKeys[3][3]] & 0xff;

            out[outOff++] = (byte)(SBOX[index0] ^ (r >>> 24));
            out[outOff++] = (byte)(SBOX[index1] ^ (r >>> 16));
            out[outOff++] = (byte)(SBOX[index2] ^ (r >>> 8));
            out[outOff++] = (byte)(SBOX[index3] ^ r);
        }
    }

    @Override
    public int available() throws IOException {
        // Can block on input, or throw at a malformed end of input, because it decrypts the next
        // block once the current one is used up.
        fillBuffer();
        return outLimit - outPos;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    /**
     * Mark and reset do nothing, which matches markSupported returning false.
     */
    @Override
    public synchronized void mark(int p1) {
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (outPos >= outLimit) {
            return -1;
        }
        int res = 255 & (int)outBuf[outPos];
        outPos++;
        return res;
    }

    @Override
    public synchronized void reset() {
    }

    /**
     * Skips by reading single bytes, so it returns fewer than len only when the data runs out.
     */
    @Override
    public long skip(long len) throws IOException {
        long done;
        int value;

        for (done = 0; done < len; done++) {
            value = read();
            if (value == -1) {
                break;
            }
        }

        return done;
    }

    @Override
    public int read(byte[] block) throws IOException {
        return read(block, 0, block.length);
    }

    @Override
    public int read(byte[] block, int offset, int len) throws IOException {
        int limit = offset + len;
        // Read one byte at a time.  This is not the optimal way to fill a block but
        // satisfies the read(byte[...]) contract for arbitrary blocks.
        for (int i = offset; i < limit; i++) {
            fillBuffer();
            if (outPos >= outLimit) {
                // Returns -1 only if no byte was copied, otherwise the count copied so far; for
                // example, with len 10 and 3 bytes left this gives 10 - 7 = 3.
                return i == offset ? -1 : len - (limit - i);
            }

            block[i] = outBuf[outPos++];
        }
        return len;
    }

    private int fillBuffer() throws IOException {
        // On the first call only, fetches the look-ahead byte.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = super.read();
        }
        // A new block is decrypted only when outPos reaches 16; after a short last block, outPos
        // stops at outLimit, so no further read is tried.
        if (outPos == 16) {
            int index;
            // The look-ahead byte becomes the block's first byte; end of input here, an empty
            // stream included, throws IllegalStateException instead of reporting end of data.
            inBuf[0] = (byte)nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            index = 1;
            // Fills the remaining fifteen bytes across short reads; end of input part-way through
            // a block throws.
            do {
                int sz = super.read(inBuf, index, 16 - index);
                if (sz <= 0) {
                    break;
                }
                index += sz;
            } while (index < 16);
            if (index < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(inBuf, 0, outBuf, 0);
            // Reads the next look-ahead byte; -1 marks the block just decrypted as the last.
            nextByte = super.read();
            outPos = 0;
            // In the last block, the final decrypted byte is the number of bytes to drop; a value
            // of 5 leaves outLimit at 11, and a value of 16 leaves 0.
            outLimit = nextByte < 0 ? 16 - (255 & (int)outBuf[15]) : 16;
        }
        return outLimit;
    }
}
