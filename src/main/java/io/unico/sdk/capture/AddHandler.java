package io.unico.sdk.capture;

/** Handles one input. */
public interface AddHandler {
    Object handle(Object input);
}
