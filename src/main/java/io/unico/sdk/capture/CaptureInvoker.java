/*
 * Adapts a CaptureListener to CaptureFunction: invoke casts its argument to AutoCapture, which
 * throws ClassCastException for other types, forwards it to the listener and returns
 * Unit.INSTANCE.
 */
package io.unico.sdk.capture;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CaptureInvoker implements CaptureFunction {

    @NotNull
    private final CaptureListener listener;

    public CaptureInvoker(@NotNull CaptureListener listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AutoCapture) obj);
        return Unit.INSTANCE;
    }

    private void invoke(@NotNull AutoCapture capture) {
        this.listener.onCapture(capture);
    }
}
