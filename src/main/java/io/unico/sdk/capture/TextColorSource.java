package io.unico.sdk.capture;

/** The source a [ColorTextDelegate] wraps. */
public interface TextColorSource {
    boolean isEnabled();
}
