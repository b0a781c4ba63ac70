/*
 * Keeps values of any type by string key, and get's caller-chosen T is an unchecked cast.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Parameters by key. */
public interface ParameterStore {
    @Nullable
    <T> T get(@NotNull String key);

    <T> void put(@NotNull String key, T value);
}
