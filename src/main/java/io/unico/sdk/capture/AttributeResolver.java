/*
 * Declares a resolver called in Kotlin continuation style with a possibly null name, completing
 * with Unit instead of a value.
 */
package io.unico.sdk.capture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AttributeResolver {
    @Nullable
    Object resolve(@Nullable String name, @NotNull Continuation<? super Unit> continuation);
}
