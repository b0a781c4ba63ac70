package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and last characters).
 */
public final class DecodeState {
    public int key;
    public int index;
    public char current;
    public char previous;
    public int count;
    public int length;
    public int position;
    public char left;
    public int pos;
    public int offset;
    public int seed;
    public char lastChar;
    public int shift;
    public int value;
}
