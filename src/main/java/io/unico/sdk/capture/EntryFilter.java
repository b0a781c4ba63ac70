/*
 * Predicate over a non-null string key and a map of headers that reports whether the entry is
 * accepted.
 */
package io.unico.sdk.capture;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface EntryFilter {
    public boolean accept(@NotNull String key, @NotNull Map<Object, ?> headers);
}
