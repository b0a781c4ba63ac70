/*
 * Declares a Kotlin suspending lookup of a String name, whose result is delivered through the
 * passed Continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CaptureNameProvider {
    @Nullable
    Object fetchName(@NotNull Continuation<? super String> continuation);
}
