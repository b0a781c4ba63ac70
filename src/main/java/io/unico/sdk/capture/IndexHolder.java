package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position).
 */
public final class IndexHolder {
    public int index;
}
