/*
 * Process-wide key-value store whose single instance writes to one static HashMap, so every caller
 * of put and get shares the same entries.
 */
package io.unico.sdk.capture;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValueStore implements ValueStorage {

    @NotNull
    public static final ValueStore INSTANCE = new ValueStore();
    @NotNull
    private static final Map<String, Object> values = new HashMap<>();

    private ValueStore() {
    }

    @NotNull
    public static ValueStore getInstance() {
        return INSTANCE;
    }

    @Override
    public void put(@NotNull String key, @NotNull Object value) {

        // Putting an existing key replaces its earlier value.
        values.put(key, value);

    }

    @Override
    @Nullable
    public Object get(@NotNull String key) {

        // Returns null for any key that was never stored.
        return values.get(key);
    }
}
