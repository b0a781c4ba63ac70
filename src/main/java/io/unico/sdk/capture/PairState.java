package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder that works two characters at a time.
 */
public final class PairState {
    public int index;
    public int left;
    public int right;
    public int position;
}
