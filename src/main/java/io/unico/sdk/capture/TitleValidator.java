package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** Validates a title input. */
public interface TitleValidator {
    @NotNull
    Boolean validate(@NotNull TitleInput input);
}
