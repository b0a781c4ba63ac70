/*
 * Suspend-style contract that fetches a Payload for two string arguments and delivers it wrapped
 * in an Outcome through the continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PayloadRepository {
    @Nullable
    Object fetchPayload(@NotNull String first, @NotNull String second, @NotNull Continuation<? super Outcome<Payload>> continuation);
}
