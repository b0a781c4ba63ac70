package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and last characters).
 */
public final class TableDecodeState {
    public int index;
    public int offset;
    public char current;
}
