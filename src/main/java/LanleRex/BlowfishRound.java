/*
 * Keeps left, right and round fields, plus two static helpers: an in-place int-array reversal and
 * the Blowfish F function. The F function mixes the four bytes of a value through the S-boxes of
 * the shared BlowfishKeySchedule.instance, so that instance must exist before feistel runs.
 */
package LanleRex;

public class BlowfishRound {
    public int left;
    public int right;
    public int round;

    public static void reverseArray(int[] data) {
        for (int i = 0; i < data.length / 2; i++) {
            int temp = data[i];
            data[i] = data[data.length - i - 1];
            data[data.length - i - 1] = temp;
        }
    }

    public static int feistel(int value) {
        int firstPart = BlowfishKeySchedule.instance.sBoxes[0][value >>> 24 & 0xFF] + BlowfishKeySchedule.instance.sBoxes[1][value >>> 16 & 0xFF];
        return ((firstPart ^ BlowfishKeySchedule.instance.sBoxes[2][value >>> 8 & 0xFF])) + BlowfishKeySchedule.instance.sBoxes[3][value & 0xFF];
    }
}
