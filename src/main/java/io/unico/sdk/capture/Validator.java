/*
 * validate takes no arguments, so implementations answer from their own state.
 */
package io.unico.sdk.capture;

/** Validates. */
public interface Validator {
    boolean validate();
}
