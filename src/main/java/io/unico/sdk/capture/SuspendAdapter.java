/*
 * Implements ResultSource by forwarding load to a ResultService's fetch, passing the same
 * continuation through.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendAdapter implements ResultSource {
    @NotNull
    private final ResultService delegate;

    public SuspendAdapter(@NotNull ResultService delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public Object load(@NotNull Continuation<? super LoadResult> continuation) {
        // The delegate's return value, result or suspended marker, goes back to the caller
        // unchanged.
        return this.delegate.fetch(continuation);
    }
}
