package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Runs on the preferences. */
public interface PreferencesUseCase {
    @NotNull
    Object execute(@NotNull Preferences preferences);
}
