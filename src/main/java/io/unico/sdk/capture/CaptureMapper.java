/*
 * Declares a single mapping from a CaptureRequest to a non-null CaptureResult.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface CaptureMapper {
    @NotNull
    CaptureResult process(@NotNull CaptureRequest request);
}
