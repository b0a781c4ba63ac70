package io.unico.sdk.capture;

/** The result a fetch hands to its continuation. */
public interface FetchResult<T> {
}
