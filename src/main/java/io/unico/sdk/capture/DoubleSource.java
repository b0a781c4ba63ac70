package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

/** Gives a double, or null. */
public interface DoubleSource {
    @Nullable
    Double getDouble();
}
