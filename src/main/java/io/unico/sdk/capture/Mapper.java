package io.unico.sdk.capture;

/** Maps an input to an output. */
public interface Mapper<I, O> {
}
