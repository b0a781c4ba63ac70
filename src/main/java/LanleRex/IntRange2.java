/*
 * Plain mutable holder for an int start and end pair.
 */
package LanleRex;

public class IntRange2 {
    public int start;
    public int end;
}
