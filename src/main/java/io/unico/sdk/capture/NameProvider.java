package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Names a structure. */
public interface NameProvider {
    @NotNull
    String provideName(@NotNull StructureInfo structure);
}
