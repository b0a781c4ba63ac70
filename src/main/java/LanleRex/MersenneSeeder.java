/*
 * initState packs highBits and lowBits into one 64-bit seed (1 and 2 give 0x100000002), then
 * derives three more words as x[i] = 1812433253 * (x[i-1] ^ x[i-1] >> 30) + i. stepState is a
 * multiply-with-carry step modulo 2147483647: from x[k%4] and carry[(k+2)%4], it writes the new
 * carry and value into slot (k+3)%4.
 */
package LanleRex;

public class MersenneSeeder {
    public static long[] initState(int highBits, int lowBits) {
        long[] x = new long[4];
        x[0] = (highBits & 0xffffffffL) << 32 | lowBits & 0xffffffffL;
        for (int i = 1; i < 4; i++) {
            x[i] = initElement(x[i - 1], i);
        }
        return x;
    }

    private static long initElement(long prev, int i) {
        return knuthMix(prev, 1812433253L, 30, i);
    }

    public static void stepState(long[] x, long[] carry, int k) {
        long x1 = x[k % 4];
        long x2 = carry[(k + 2) % 4];
        long v = x1 * 2147483085L + x2;
        int k1 = (k + 3) % 4;
        long v2 = (x1 * 2147483085L + x2) / 2147483647L;
        carry[k1] = v2;
        x[k1] = v % 2147483647L;
    }

    private static long knuthMix(long prev, long mix, int shift, int i) {
        return mix * (prev ^ prev >> shift) + i;
    }
}
