/*
 * Forwards a string and its continuation to the wrapped StringProcessor and returns its value,
 * which is either the ProcessResult or the coroutine suspension marker.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringSuspendAdapter {
	@NotNull
	private final StringProcessor theme;

	public StringSuspendAdapter(@NotNull StringProcessor theme) {
		this.theme = theme;
	}

	@Nullable
	public final Object process(@NotNull String string, @NotNull Continuation<? super ProcessResult> continuation) {
		return theme.process(string, continuation);
	}
}
