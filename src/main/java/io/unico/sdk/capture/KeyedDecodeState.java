package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and offset).
 */
public final class KeyedDecodeState {
    public int index;
    public int key;
    public int offset;
}
