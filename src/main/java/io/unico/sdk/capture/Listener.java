/*
 * Declares a string-keyed value store with a generic, possibly null get and a set.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Listener {
    @Nullable
    <T> T get(@NotNull String s);

    <T> void set(@NotNull String s, T value);
}
