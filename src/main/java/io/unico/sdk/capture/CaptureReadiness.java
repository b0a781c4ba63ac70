/*
 * Declares one yes-or-no query, isEnabled, for implementers to answer.
 */
package io.unico.sdk.capture;

public interface CaptureReadiness {
    boolean isEnabled();
}
