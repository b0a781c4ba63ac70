/*
 * Declares a source that returns a CaptureConfig directly and supplies a CaptureOutcome through a
 * Kotlin suspending load call.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CaptureSource {
    @NotNull
    CaptureConfig config();

    @Nullable
    Object load(@NotNull Continuation<? super CaptureOutcome> continuation);
}
