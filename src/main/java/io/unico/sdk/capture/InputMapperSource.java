package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** Maps an input for an [InputMapper]. */
public interface InputMapperSource {
    @NotNull
    MapOutput mapInput(@NotNull MapInput input);
}
