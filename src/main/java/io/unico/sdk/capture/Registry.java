package io.unico.sdk.capture;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Registry {
    boolean accepts(@NotNull RegistryEntry entry);

    /**
     * May return null when nothing is registered under str.
     */
    @Nullable
    List<Object> lookup(@NotNull String str);

    void remove(@NotNull String str);
}
