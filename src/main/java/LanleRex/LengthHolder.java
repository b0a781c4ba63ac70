/*
 * Mutable holder for a single int length, shareable between methods.
 */
package LanleRex;

public class LengthHolder {
    public int length;
}
