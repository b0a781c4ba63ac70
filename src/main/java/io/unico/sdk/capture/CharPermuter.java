/*
 * Reorders a char array by a bit mask. Up to four chars whose mask bit at their index equals value
 * move to the front in order, and the rest fill from index 4 onward.
 */
package io.unico.sdk.capture;

public class CharPermuter {
    public int index;
    public int count;

    public static char[] permute(long mask, char[] data, int value) {
        char[] result = new char[data.length];
        int rOffset = 0;
        int oOffset = 4;
        for (int i = 0; i < data.length; i++) {
            if (((mask >>> i) & 1) == value && rOffset < 4) {
                result[rOffset++] = data[i];
            } else if (oOffset < result.length) {
                result[oOffset++] = data[i];
            } else {
                result[rOffset++] = data[i];
            }
        }
        return result;
    }
}
