package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and last characters).
 */
public final class DecodeCursor {
    public int index;
    public char current;
    public char previous;
    public int counter;
    public int length;
    public int position;
    public int key;
}
