/*
 * Fetches the remote configuration by passing the caller's continuation to
 * RemoteConfigRepository.getConfig; it adds no caching, mapping or error handling of its own.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetRemoteConfigUseCase {

    @NotNull
    private final RemoteConfigRepository delegate;

    public GetRemoteConfigUseCase(@NotNull RemoteConfigRepository repository) {
        this.delegate = repository;
    }

    @Nullable
    public final Object execute(@NotNull Continuation<? super RemoteConfig> continuation) {
        return this.delegate.getConfig(continuation);
    }
}
