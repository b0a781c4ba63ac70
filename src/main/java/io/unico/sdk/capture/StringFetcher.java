/*
 * Declares a continuation-style fetch by id whose continuation receives an Outcome wrapping a
 * String.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StringFetcher {
    @Nullable
    Object fetch(@NotNull String id, @NotNull Continuation<? super Outcome<String>> continuation);
}
