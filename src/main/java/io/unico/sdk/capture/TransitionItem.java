package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A transition that takes values by key. */
public interface TransitionItem {
    void put(@NotNull String key, @Nullable Object value);
}
