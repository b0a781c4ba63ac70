package io.unico.sdk.capture;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Registry {
    boolean accepts(@NotNull RegistryEntry entry);

    /**
     * May return null when nothing is registered under key.
     */
    @Nullable
    List<Object> lookup(@NotNull String key);

    void remove(@NotNull String key);
}
