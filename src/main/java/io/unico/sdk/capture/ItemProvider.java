package io.unico.sdk.capture;

/** Provides one item. */
public interface ItemProvider {
    Object provide();
}
