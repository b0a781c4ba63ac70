package io.unico.sdk.capture;

/** The result of a request; its users name only the type. */
public interface RequestResult<T> {
}
