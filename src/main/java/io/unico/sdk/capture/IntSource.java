package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Gives the int under a key, or null. */
public interface IntSource {
    @Nullable
    Integer getInt(@NotNull String key);
}
