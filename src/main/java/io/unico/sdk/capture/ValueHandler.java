package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

/** Maps a value to a boolean, or null. */
public interface ValueHandler {
    @Nullable
    Boolean handle(Object value);
}
