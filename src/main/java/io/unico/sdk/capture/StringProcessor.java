/*
 * Declares one suspend-shaped call that turns a string into a ProcessResult.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Processes a string. */
public interface StringProcessor {
    /**
     * Yields the ProcessResult or a coroutine suspension marker, hence Object.
     */
    @Nullable
    Object process(@NotNull String string, @NotNull Continuation<? super ProcessResult> continuation);
}
