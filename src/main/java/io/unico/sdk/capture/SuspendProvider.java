package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides a value of type [R]
 */
public interface SuspendProvider<R> {
	@Nullable Object invoke(@NotNull Continuation<? super R> param);
}
