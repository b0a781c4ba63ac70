/*
 * Declares one suspend-shaped call that fetches a State.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Fetches the state. */
public interface StateFetcher {
    /**
     * Yields the State or a coroutine suspension marker, hence Object.
     */
    @Nullable
    Object fetchState(@NotNull Continuation<? super State> continuation);
}
