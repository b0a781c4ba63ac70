/*
 * Plain holder for a start and end char and a start and end index.
 */
package LanleRex;

public class CharRange {
    public char startChar;
    public char endChar;
    public int startIndex;
    public int endIndex;
}
