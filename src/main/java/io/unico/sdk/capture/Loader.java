/*
 * Single-method contract that loads a FetchResult through a Kotlin continuation and takes no other
 * input.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Loader {
    @Nullable
    Object load(@NotNull Continuation<? super FetchResult> continuation);
}
