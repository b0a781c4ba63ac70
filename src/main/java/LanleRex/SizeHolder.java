/*
 * Mutable holder for a single int size, shareable between methods.
 */
package LanleRex;

public class SizeHolder {
    public int size;
}
