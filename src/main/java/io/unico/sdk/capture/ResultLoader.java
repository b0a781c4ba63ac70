/*
 * Implements ResultProvider by forwarding provide to a ResultSource's load with the same
 * continuation, adding no logic of its own.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultLoader implements ResultProvider {

    @NotNull
    private final ResultSource delegate;

    public ResultLoader(@NotNull ResultSource delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public Object provide(@NotNull Continuation<? super LoadResult> continuation) {
        // As with any Kotlin suspend call seen from Java, the returned Object is the result or the
        // suspended marker, passed on unchanged.
        return this.delegate.load(continuation);
    }
}
