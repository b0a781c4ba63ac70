package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and last characters).
 */
public final class DecoderState {
    public int index;
    public char current;
    public char previous;
    public int position;
    public int seed;
}
