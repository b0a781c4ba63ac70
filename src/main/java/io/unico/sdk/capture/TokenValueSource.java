package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both methods follow Kotlin's suspend convention: they return the result or a suspension marker.
 */
public interface TokenValueSource {
    @Nullable
    Object fetchToken(@NotNull Continuation<? super String> continuation);

    @Nullable
    Object fetchValue(@NotNull Continuation<? super SourceValue> continuation);
}
