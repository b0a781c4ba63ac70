/*
 * Adapts a CaptureSink to the CaptureListener interface; the sink is fixed at construction.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

// Forwards onCapture calls to the given CaptureSink.
public final class CaptureForwarder implements CaptureListener {

    @NotNull
    private final CaptureSink injectedSink;

    public CaptureForwarder(@NotNull CaptureSink sink) {
        this.injectedSink = sink;
    }

    @Override
    public void onCapture(@NotNull CaptureResult result) {
        // No filtering or checks happen here, so the sink receives exactly the result object that
        // arrived.
        injectedSink.onCapture(result);
    }
}
