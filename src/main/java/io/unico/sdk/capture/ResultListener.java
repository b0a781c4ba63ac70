package io.unico.sdk.capture;

/** Listens for a result. */
public interface ResultListener<T> {
}
