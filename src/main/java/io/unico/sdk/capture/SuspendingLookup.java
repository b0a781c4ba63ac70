/*
 * Wraps a lookup source and forwards fetch calls with their continuation unchanged, so the caller
 * receives whatever the source returns.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendingLookup {
    @NotNull
    private final LookupSource source;

    public SuspendingLookup(@NotNull LookupSource source) {
        this.source = source;
    }

    @Nullable
    public final Object fetch(@NotNull String key, @NotNull Continuation<? super LookupResult<String>> continuation) {
        return source.fetch(key, continuation);
    }
}
