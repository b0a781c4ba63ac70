package io.unico.sdk.capture;

/** Gets one value. */
public interface ValueGetter {
    Object getValue();
}
