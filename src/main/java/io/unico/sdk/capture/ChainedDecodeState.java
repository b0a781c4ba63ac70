package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position and length).
 */
public final class ChainedDecodeState {
    public int index;
    public int length;
}
