/*
 * Declares a single on/off query, isOn.
 */
package io.unico.sdk.capture;

public interface ToggleSource {
    boolean isOn();
}
