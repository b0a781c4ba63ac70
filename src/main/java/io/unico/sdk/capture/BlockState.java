package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position).
 */
public final class BlockState {
    public int index;
}
