/*
 * Declares three separate boolean queries: enabled, running and closed.
 */
package io.unico.sdk.capture;

public interface CaptureStatus {
    boolean isEnabled();

    boolean isRunning();

    boolean isClosed();
}
