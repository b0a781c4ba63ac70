/*
 * Declares a single boolean check that takes no arguments.
 */
package io.unico.sdk.capture;

public interface ValueCheck {
    boolean check();
}
