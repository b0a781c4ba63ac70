/*
 * Plain mutable holder for three ints named first, second and third.
 */
package LanleRex;

public class IntTriple {
    public int first;
    public int second;
    public int third;
}
