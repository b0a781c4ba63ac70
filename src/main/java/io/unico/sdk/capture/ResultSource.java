/*
 * Loads a LoadResult the suspend way, returning it or COROUTINE_SUSPENDED with later resumption.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Loads the result. */
public interface ResultSource {
    @Nullable
    Object load(@NotNull Continuation<? super LoadResult> continuation);
}
