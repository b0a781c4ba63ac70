package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loading follows the Kotlin suspend-function shape, so callers get either the result or a
 * suspension marker.
 */
public interface LoadResultSource {

    @Nullable
    Object load(@NotNull Continuation<? super LoadResult> continuation);

    @NotNull
    CaptureSettings getSettings();
}
