/*
 * Kotlin suspend shape: returns the LoadResult, or COROUTINE_SUSPENDED and resumes through the
 * continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Provides the load result. */
public interface ResultProvider {
    @Nullable
    Object provide(@NotNull Continuation<? super LoadResult> continuation);
}
