package LanleRex;

/** The working state of a rotating string decoder: its index, the rotation and the character in hand. */
public final class ShiftState {
    public int index;
    public int shift;
    public char current;
}
