package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder: its key and its position in the text.
 */
public final class CipherState {
    public int key;
    public int index;
    public int left;
    public int right;
    public int count;
    public int current;
    public int position;
    public int previous;
}
