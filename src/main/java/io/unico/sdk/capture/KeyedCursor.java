package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and length).
 */
public final class KeyedCursor {
    public int index;
    public int key;
    public int length;
}
