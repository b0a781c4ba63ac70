package io.unico.sdk.capture;

/** Takes an input to an output; its users name only the type. */
public interface GenericCallback<I, O> {
}
