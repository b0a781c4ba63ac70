/*
 * Checked exception that carries only a message string.
 */
package io.unico.sdk.capture;

public class CaptureException extends Exception {
    public CaptureException(String message) {
        super(message);
    }
}
