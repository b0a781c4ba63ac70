package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and last characters).
 */
public final class IndexCursor {
    public int limit;
    public int position;
    public int offset;
    public char current;
}
