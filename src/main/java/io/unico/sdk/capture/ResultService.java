/*
 * Suspend-style fetch: the LoadResult comes back directly, or COROUTINE_SUSPENDED then via the
 * continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Fetches the load result. */
public interface ResultService {
    @Nullable
    Object fetch(@NotNull Continuation<? super LoadResult> continuation);
}
