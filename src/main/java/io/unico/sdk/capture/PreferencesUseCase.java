package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** Runs on the preferences. */
public interface PreferencesUseCase {
    @NotNull
    Object execute(@NotNull Preferences preferences);
}
