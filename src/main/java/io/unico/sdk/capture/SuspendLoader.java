/*
 * Declares a Kotlin suspending load of a LoadResult. The Object returned is either the result or
 * the suspension marker.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendLoader {
    @Nullable
    Object load(@NotNull Continuation<? super LoadResult> continuation);
}
