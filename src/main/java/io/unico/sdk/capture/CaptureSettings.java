package io.unico.sdk.capture;

/** Capture settings a host binds or a source loads. */
public interface CaptureSettings {
}
