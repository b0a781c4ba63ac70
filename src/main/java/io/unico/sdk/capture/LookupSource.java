/*
 * Suspend-style key lookup that returns a LookupResult, or COROUTINE_SUSPENDED and resumes through
 * the continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Looks a key up. */
public interface LookupSource {
    @Nullable
    Object fetch(@NotNull String key, @NotNull Continuation<? super LookupResult<String>> continuation);
}
