package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and last characters).
 */
public final class CipherState {
    public int index;
    public int left;
    public int right;
    public int position;
    public char current;
    public char previous;
    public int count;
    public int offset;
    public char nextChar;
    public int blockIndex;
    public char value;
    public int key;
    public char currentChar;
    public int rotation;
}
