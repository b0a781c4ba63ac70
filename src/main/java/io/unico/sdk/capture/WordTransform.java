/*
 * Provides an in-place array reversal and a word-mixing step that splits a 32-bit int into bytes
 * and combines table lookups.
 */
package io.unico.sdk.capture;

public class WordTransform {
    public int value0;
    public int value1;
    public int value2;

    public static void reverse(int[] nums) {
        // Swaps pairs from both ends toward the middle. For length 5 it swaps indexes 0 and 4,
        // then 1 and 3, and leaves index 2 in place. Empty and single-element arrays are left
        // unchanged.
        for (int i = 0; i < nums.length / 2; i++) {
            int temp = nums[i];
            nums[i] = nums[nums.length - i - 1];
            nums[nums.length - i - 1] = temp;
        }
    }

    // Mixes the four bytes of the word through the shared lookup tables.
    public static int transform(int word) {
        int[][] boxes = CipherTables.instance.sBoxes;
        // Bytes are taken high to low, so 0x12345678 gives b0 = 0x12, b1 = 0x34, b2 = 0x56, b3 =
        // 0x78. Each index is 0 to 255, so every table needs at least 256 entries.
        int b0 = (word >>> 24) & 0xFF;
        int b1 = (word >>> 16) & 0xFF;
        int b2 = (word >>> 8) & 0xFF;
        int b3 = word & 0xFF;
        // The additions wrap on int overflow, which keeps the result within 32 bits.
        return ((boxes[0][b0] + boxes[1][b1]) ^ boxes[2][b2]) + boxes[3][b3];
    }
}
