/*
 * Plain holder pairing a char symbol with its int position.
 */
package LanleRex;

public class SymbolPosition {
    public char symbol;
    public int position;
}
