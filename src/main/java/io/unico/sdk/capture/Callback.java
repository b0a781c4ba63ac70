package io.unico.sdk.capture;

/** A callback from an argument to a result; its users name only the type. */
public interface Callback<A, R> {
}
