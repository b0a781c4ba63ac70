/*
 * Kotlin suspend function seen from Java: it takes a Continuation and returns either the
 * StateDescription or a suspension marker.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StateDescriptionProvider {
    @Nullable
    Object getStateDescription(@NotNull Continuation<? super StateDescription> continuation);
}
