/*
 * Decrypts a stream of 8-byte blocks as it is read. fillBuffer reads one whole block from the
 * wrapped stream, and processWords runs that block through BlowfishCore with the P-array reversed
 * and, in mode 2, undoes CBC chaining. The read methods then hand out the plaintext byte by byte.
 * One byte is read ahead after each block, so the last block is recognised and its final byte
 * gives the number of pad bytes to drop.
 */
package LanleRex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlowfishInputStream extends FilterInputStream {
    /**
     * Holds the read-ahead byte from the wrapped stream. MAX_VALUE means nothing has been read
     * yet, since read() returns only -1 to 255.
     */
    private int peeked = Integer.MAX_VALUE;
    private byte[] block;
    private byte[] chainBlock;
    private byte[] prevBlock;  // for chaining of block ciphers
    private int mode;  // 2 = cbc, anything else = no chaining
    private final int rounds;
    private int[] outputWords;
    private int blockPos;
    private int blockLen;
    private BlowfishKeySchedule cipher;

    public BlowfishInputStream(InputStream in, int[] key, byte[] iv, int rounds, boolean noBypass, int mode) {
        super(in);
        // Rounds are clamped to 3..16; for example, 20 becomes 16 and 1 becomes 3.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.chainBlock = new byte[8];
        this.prevBlock = new byte[8];
        this.outputWords = new int[2];
        // Starting blockPos at 8 makes the first read fill a block.
        this.blockPos = 8;
        this.blockLen = 8;
        this.mode = mode;

        if (mode == 2) {
            System.arraycopy(iv, 0, this.chainBlock, 0, 8);
        }

        this.cipher = new BlowfishKeySchedule(key, this.rounds, true, noBypass);
    }

    private int fillBuffer() throws IOException {
        if (this.peeked == Integer.MAX_VALUE) {
            this.peeked = super.read();
        }
        if (this.blockPos == 8) {
            this.block[0] = (byte) this.peeked;
            if (this.peeked < 0) {
                // An empty wrapped stream throws here on the first read.
                throw new IllegalStateException("unexpected block size");
            }
            int offset = 1;
            int i;
            do {
                // Loops because read may return fewer bytes than asked for; a short final block
                // throws below.
                i = super.read(this.block, offset, 8 - offset);
                if (i > 0) {
                    offset += i;
                } else {
                    break;
                }
            } while (offset < 8);
            if (offset < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            processWords();
            // Peeking one byte past the block tells whether this block is the last one.
            this.peeked = super.read();
            this.blockPos = 0;
            // For the last block, the low byte is a pad count: block[7] = 3 leaves 5 readable
            // bytes.
            this.blockLen = this.peeked < 0 ? (8 - (this.block[7] & 0xff)) : 8;
        }
        return this.blockLen;
    }

    private void processWords() {
        if (this.mode == 2) {
            // The ciphertext is saved before decryption overwrites block, because it chains into
            // the next block.
            System.arraycopy(this.block, 0, this.prevBlock, 0, this.block.length);
        }
        // Bytes are packed big-endian, and the masks drop sign extension, so byte 0xF0 adds 240,
        // not -16.
        int word = (this.block[0]<<24 & 0xff000000) + (this.block[1]<<16 & 0xff0000) + (this.block[2]<<8 & 0xff00) + (this.block[3] & 0xff);
        int word2 = (this.block[4]<<24 & 0xff000000) + (this.block[5]<<16 & 0xff0000) + (this.block[6]<<8 & 0xff00) + (this.block[7] & 0xff);
        BlowfishCore.processBlock(word, word2, false, this.rounds, this.cipher.pArray, this.cipher.sBoxes, this.outputWords);
        word = this.outputWords[0];
        word2 = this.outputWords[1];
        this.block[0] = (byte) (word >> 24);
        this.block[1] = (byte) (word >> 16);
        this.block[2] = (byte) (word >> 8);
        this.block[3] = (byte) word;
        this.block[4] = (byte) (word2 >> 24);
        this.block[5] = (byte) (word2 >> 16);
        this.block[6] = (byte) (word2 >> 8);
        this.block[7] = (byte) word2;
        if (this.mode == 2) {
            // Plaintext is the decrypted block XOR the previous ciphertext, which is the IV for
            // the first block; afterwards this block's ciphertext becomes the chain value.
            xorChain();
            System.arraycopy(this.prevBlock, 0, this.chainBlock, 0, this.prevBlock.length);
        }
    }

    private void xorChain() {
        for (int i = 0; i < 8; i++) {
            this.block[i] ^= this.chainBlock[i];
        }
    }

    @Override
    public int available() throws IOException {
        // Calls fillBuffer, so it may read and decrypt a block from the wrapped stream.
        int availableCount = fillBuffer() - this.blockPos;
        return availableCount;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (this.blockPos >= this.blockLen) {
            return -1;
        }
        int res = this.block[this.blockPos++] & 255;
        return res;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long result = 0;
        while (result < byteCount) {
            if (read() == -1) {
                break;
            }
            result++;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int i;
        int endIndex = offset + byteCount;
        for (i = offset; i < endIndex; i++) {
            fillBuffer();
            if (this.blockPos >= this.blockLen) {
                // Returns -1 only if nothing was copied, and otherwise the count so far; for
                // example, offset 2 and byteCount 10, stopping at i = 5, returns 3.
                return i == offset ? -1 : byteCount - (endIndex - i);
            }
            byte[] b = this.block;
            int i2 = this.blockPos;
            this.blockPos = i2 + 1;
            buffer[i] = b[i2];
        }
        return byteCount;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
