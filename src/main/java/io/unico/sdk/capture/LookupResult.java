package io.unico.sdk.capture;

/** The result of a lookup. */
public interface LookupResult<T> {
}
