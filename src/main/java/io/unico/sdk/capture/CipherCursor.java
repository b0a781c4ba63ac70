package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and last characters).
 */
public final class CipherCursor {
    public int index;
}
