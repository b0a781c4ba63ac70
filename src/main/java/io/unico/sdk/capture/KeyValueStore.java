package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

public interface KeyValueStore {
    /**
     * Key and value may both be null; implementers must accept that.
     */
    void store(@Nullable String key, int code, @Nullable Object value);

    void update(@Nullable String key, int code, @Nullable Object value);
}
