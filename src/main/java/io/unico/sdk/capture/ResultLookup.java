/*
 * Declares a lookup that maps a string key to a nullable Integer.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultLookup {

    @Nullable
    Integer lookup(@NotNull String key);
}
