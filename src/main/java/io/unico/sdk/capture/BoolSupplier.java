package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

/** Supplies a boolean, or null. */
public interface BoolSupplier {
    @Nullable
    Boolean get();
}
