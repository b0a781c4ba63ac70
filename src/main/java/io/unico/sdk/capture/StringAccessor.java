package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

/** Reads and writes one string. */
public interface StringAccessor {
    @Nullable
    String getValue();

    void setValue(@Nullable String value);
}
