package LanleRex;

/** The working state of a probe's string decoder: its position, the pair of characters in hand and their grid cells. */
public final class DecodeState {
    public int position;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public char value;
}
