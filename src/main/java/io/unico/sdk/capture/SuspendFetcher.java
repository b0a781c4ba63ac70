/*
 * Declares a Kotlin suspending fetch of an ApiResponse. The Object returned is either the result
 * or the coroutine suspension marker.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendFetcher {
    @Nullable
    Object fetch(@NotNull Continuation<? super ApiResponse> continuation);
}
