package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendTokenProvider {
    /**
     * Suspending-call shape: returns the token or a suspension marker.
     */
    @Nullable
    Object fetchToken(@NotNull Continuation<? super String> continuation);
}
