package io.unico.sdk.capture;

/** A hint that may say the input is not valid. */
public interface ValidationHint {
    boolean isValid();
}
