/*
 * put accepts only non-null values, so a null from get can signal an absent key.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Stores values by key. */
public interface ValueStorage {
    void put(@NotNull String key, @NotNull Object value);

    @Nullable
    Object get(@NotNull String key);
}
