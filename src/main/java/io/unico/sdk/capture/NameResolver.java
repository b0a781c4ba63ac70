package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** Resolves a structure's name. */
public interface NameResolver {
    @NotNull
    String resolveName(@NotNull StructureInfo structure);
}
