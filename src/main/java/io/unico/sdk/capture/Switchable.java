/*
 * Anything that reports through isEnabled whether it is currently on.
 */
package io.unico.sdk.capture;

public interface Switchable {
    boolean isEnabled();

}
