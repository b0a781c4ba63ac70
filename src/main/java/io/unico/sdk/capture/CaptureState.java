package io.unico.sdk.capture;

/**
 * The state of the capture session, as the capture screens set it.
 */
public enum CaptureState {
    CLOSED
}
