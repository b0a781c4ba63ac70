package io.unico.sdk.capture;

/** Handles one input. */
public interface PreferencesHandler {
    Object handle(Object input);
}
