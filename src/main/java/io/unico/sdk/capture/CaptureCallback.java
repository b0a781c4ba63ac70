/*
 * Receives the outcome of a capture through two error overloads, a failure, a success and a
 * completion report.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface CaptureCallback {
    void onError(@NotNull Error error);

    void onError(@NotNull CaptureError error);

    void onFailure(@NotNull Error error);

    void onSuccess(@NotNull CaptureResult result);

    void onComplete(@NotNull CaptureReport report);
}
