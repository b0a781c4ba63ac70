/*
 * Plain mutable record of a count, open and close chars, depth, bounds and flags.
 */
package LanleRex;

public class TokenState {
    public int count;
    public char openChar;
    public char closeChar;
    public int depth;
    public int start;
    public int end;
    public int flags;
}
