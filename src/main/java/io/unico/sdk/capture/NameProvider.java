/*
 * Turns a StructureInfo into a non-null name, shaped like NameResolver.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** Names a structure. */
public interface NameProvider {
    @NotNull
    String provideName(@NotNull StructureInfo structure);
}
