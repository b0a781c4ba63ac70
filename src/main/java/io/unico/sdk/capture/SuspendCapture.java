/*
 * Declares a Kotlin suspending call that delivers a CaptureFrame through the passed Continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendCapture {
    @Nullable
    Object captureFrame(@NotNull Continuation<? super CaptureFrame> continuation);
}
