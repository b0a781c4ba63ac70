package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StateGetter {
    /**
     * Suspend-style signature that returns either the SourceState or the coroutine suspension
     * marker, hence Object.
     */
    @Nullable
    Object getState(@NotNull Continuation<? super SourceState> continuation);
}
