/*
 * Insertion-ordered string-keyed store for ParameterStore, casting values to the caller's type on
 * read.
 */
package io.unico.sdk.capture;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParameterMap implements ParameterStore {
    @NotNull
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    @Nullable
    public <T> T get(@NotNull String key) {
        Object value = this.values.get(key);
        // The cast is unchecked, so a wrong type fails only where the caller uses the result.
        return value == null ? null : (T) value;
    }

    @Override
    public <T> void put(@NotNull String key, T value) {
        // A null value is ignored, so putting null never clears an existing key.
        if (value != null) {
            this.values.put(key, value);
        }
    }
}
