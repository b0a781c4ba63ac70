/*
 * Suspend-style contract that loads a RemoteConfig using a caller-supplied map of string
 * parameters and returns it through the continuation.
 */
package io.unico.sdk.capture;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteConfigDataSource {
    @Nullable
    Object fetchConfig(@NotNull Map<String, String> params, @NotNull Continuation<? super RemoteConfig> continuation);
}
