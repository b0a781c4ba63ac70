/*
 * Supplies data two ways: fetchData, a Kotlin suspend function yielding FetchedData, and
 * getStoredData, returning StoredData synchronously.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Provides data: fetched, or as stored. */
public interface DataProvider {
    @Nullable
    Object fetchData(@NotNull Continuation<? super FetchedData> continuation);

    @NotNull
    StoredData getStoredData();
}
