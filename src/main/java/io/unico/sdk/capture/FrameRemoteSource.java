/*
 * Declares two separate remote loads, the frame config and an identifier string, each answering
 * through the continuation it is given.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Loads the smart frame's config and identifier remotely. */
public interface FrameRemoteSource {
    @Nullable
    Object loadConfig(@NotNull Continuation<? super FrameConfig> continuation);

    @Nullable
    Object loadIdentifier(@NotNull Continuation<? super String> continuation);
}
