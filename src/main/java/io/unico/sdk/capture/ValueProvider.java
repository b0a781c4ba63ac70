package io.unico.sdk.capture;

/** Provides one value. */
public interface ValueProvider<T> {
    T getValue();
}
