/*
 * Declares a single isActive query for types that expose an active flag.
 */
package io.unico.sdk.capture;

public interface FlagHolder {
    boolean isActive();
}
