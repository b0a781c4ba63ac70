package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder over the character table (its position).
 */
public final class CharCipherState {
    public int index;
}
