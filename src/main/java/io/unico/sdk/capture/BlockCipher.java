/*
 * Encrypts or decrypts one block, given as two int halves, with a Feistel network. process runs
 * keyed rounds through mix, then writes the swapped, key-masked halves into a caller array.
 */
package io.unico.sdk.capture;

public class BlockCipher {
    public BlockCipher() {
        super();
    }

    private static int mix(int value, int[][] boxes) {
        // Each byte of value, high to low, picks an entry from its own 256-entry table; they
        // combine as add, xor, add, wrapping on overflow.
        return (boxes[0][value >>> 24 & 255] + boxes[1][value >>> 16 & 255] ^ boxes[2][value >>> 8 & 255]) + boxes[3][value & 255];
    }

    // Runs the Feistel rounds over one block; the key array is reversed while decrypting.
    public static void process(int left, int right, boolean encrypt, int rounds, int[] keys, int[][] boxes, int[] ret) {
        if (!encrypt) {
            // The caller's key array is reversed in place and restored below, so concurrent
            // callers sharing it may see it reversed.
            reverse(keys);
        }

        for (int round = 0; round < rounds; ++round) {
            int mixed = left ^ keys[round];
            int next = right ^ mix(mixed, boxes);
            right = mixed;
            left = next;
        }

        int outRight = left ^ keys[keys.length - 2];
        int outLeft = right ^ keys[keys.length - 1];
        if (!encrypt) {
            reverse(keys);
        }

        // ret needs at least two slots.
        ret[0] = outLeft;
        ret[1] = outRight;
    }

    private static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; ++i) {
            int temp = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = temp;
        }

    }
}
