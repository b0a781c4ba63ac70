/*
 * Declares one fetch of data that completes through the Kotlin coroutine continuation it is given.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Fetches data. */
public interface Fetcher {
    @Nullable
    Object fetch(@NotNull Continuation<? super FetchedData> continuation);
}
