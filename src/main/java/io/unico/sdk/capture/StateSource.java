/*
 * Wraps a StateFetcher and forwards state requests to it unchanged.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateSource {
    @NotNull
    private final StateFetcher fetcher;

    public StateSource(@NotNull StateFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Nullable
    public final Object fetchState(@NotNull Continuation<? super State> receiver) {
        return fetcher.fetchState(receiver);
    }
}
