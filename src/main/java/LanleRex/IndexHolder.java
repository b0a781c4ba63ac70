/*
 * Mutable holder for a single int index, shareable between methods.
 */
package LanleRex;

public class IndexHolder {
    public int index;
}
