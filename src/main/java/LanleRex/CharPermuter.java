/*
 * Scatters chars by the bits of key. Char i takes the next of the first four slots when bit i
 * equals threshold and a slot is free; otherwise it takes the next slot from 4 on, and once those
 * run out, the next front slot. With key 1, threshold 1 and "abcde", the result is "acdeb".
 */
package LanleRex;

public class CharPermuter {
    public int indexA;
    public int indexB;

    public static char[] permuteChars(long key, final char[] src, int threshold) {
        final char[] res = new char[src.length];
        int indexA = 0;
        int indexB = 4;
        for (int i = 0; i < src.length; i = i + 1) {
            long shifted = key >>> i & 1;
            if (shifted == threshold && indexA < 4) {
                res[indexA] = src[i];
            } else if (indexB < src.length) {
                res[indexB] = src[i];
                indexB = indexB + 1;
                continue;
            } else {
                res[indexA] = src[i];
            }
            indexA = indexA + 1;
        }
        return res;
    }
}
