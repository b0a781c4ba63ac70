package io.unico.sdk.capture;

/** Whether a toggle is on. */
public interface ToggleState {
    boolean isOn();
}
