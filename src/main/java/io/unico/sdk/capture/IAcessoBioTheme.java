/*
 * Kotlin suspend contract as seen from Java: fetchTheme takes a theme name and a Continuation that
 * receives the ThemeResult.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IAcessoBioTheme {
    @Nullable
    Object fetchTheme(@NotNull String themeName, @NotNull Continuation<? super ThemeResult> completion);
}
