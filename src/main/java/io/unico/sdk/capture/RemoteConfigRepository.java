/*
 * Follows Kotlin's suspend convention: returns the RemoteConfig, or COROUTINE_SUSPENDED and
 * delivers it later through the continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Gets the remote config. */
public interface RemoteConfigRepository {
    @Nullable
    Object getConfig(@NotNull Continuation<? super RemoteConfig> continuation);
}
