package io.unico.sdk.capture;

/** A source of one value. */
public interface ValueSource<T> {
    T getValue();
}
