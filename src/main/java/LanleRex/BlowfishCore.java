/*
 * Runs a Blowfish-style Feistel network over one 64-bit block held as two ints, and writes the
 * result halves into output, right half first. When keep is false, the P-array is reversed in
 * place before the rounds and restored afterwards, so no other thread may use that array during
 * the call.
 */
package LanleRex;

public class BlowfishCore {
    public static void processBlock(int left, int right, boolean keep, int bfConst, int[] pArray, int[][] sBoxes, final int[] output) {
        if (!keep) {
            reverseInts(pArray);
        }
        for (int i = 0; i < bfConst; i++) {
            int tmp = left ^ pArray[i];
            left = right ^ feistel(tmp, sBoxes);
            right = tmp;
        }
        // The last two P entries, taken after any reversal, whiten the halves.
        left ^= pArray[pArray.length - 2];
        right ^= pArray[pArray.length - 1];
        if (!keep) {
            reverseInts(pArray);
        }
        output[0] = right;
        output[1] = left;
    }

    private static int feistel(int x, int[][] sBoxes) {
        int a = sBoxes[0][x >>> 24 & 0xff] + sBoxes[1][x >>> 16 & 0xff];
        int b = (a ^ sBoxes[2][x >>> 8 & 0xff]) + sBoxes[3][x & 0xff];
        return b;
    }

    private static void reverseInts(int[] a) {
        int tmp;
        for (int i = 0; i < a.length / 2; i++) {
            tmp = a[i];
            a[i] = a[a.length - i - 1];
            a[a.length - i - 1] = tmp;
        }
    }
}
