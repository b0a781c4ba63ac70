package io.unico.sdk.capture;

/** Named by its users' signatures only. */
public interface Sink {
}
