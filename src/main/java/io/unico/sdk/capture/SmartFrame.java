/*
 * Implements FrameSource by handing the config and identifier fetches to a FrameRemoteSource,
 * passing each Kotlin continuation straight through.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmartFrame implements FrameSource {
    @NotNull
    private final FrameRemoteSource delegate;

    public SmartFrame(@NotNull FrameRemoteSource delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public Object fetchConfig(@NotNull Continuation<? super FrameConfig> continuation) {
        // The delegate's return value goes back unchanged, so its nullability and the way it
        // completes carry over to callers.
        return this.delegate.loadConfig(continuation);
    }

    @Override
    @Nullable
    public Object fetchIdentifier(@NotNull Continuation<? super String> continuation) {
        return this.delegate.loadIdentifier(continuation);
    }
}
