/*
 * Declares fetches for the frame config and an identifier string; each hands its result to the
 * continuation passed in.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The smart frame's config and identifier. */
public interface FrameSource {
    @Nullable
    Object fetchConfig(@NotNull Continuation<? super FrameConfig> continuation);

    @Nullable
    Object fetchIdentifier(@NotNull Continuation<? super String> continuation);
}
