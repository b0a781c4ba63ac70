package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Resolves a structure's name. */
public interface NameResolver {
    @NotNull
    String resolveName(@NotNull StructureInfo structure);
}
