package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position and count).
 */
public final class CharDecodeState {
    public int position;
    public int count;
}
