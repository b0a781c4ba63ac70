package io.unico.sdk.capture;

/** Takes an input to an output; its users name only the type. */
public interface Operation<I, O> {
}
