/*
 * awaitPicture follows Kotlin's continuation-passing form for suspend functions, so it returns
 * either the CaptureOutcome or a suspension marker.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TakePictureButtonColorBackground {

    @Nullable
    Object awaitPicture(@NotNull Continuation<? super CaptureOutcome> continuation);
}
