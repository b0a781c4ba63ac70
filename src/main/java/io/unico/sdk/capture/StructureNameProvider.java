/*
 * Hands the naming of a StructureInfo to the NameResolver it was given.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class StructureNameProvider implements NameProvider {
    @NotNull
    private final NameResolver resolver;

    public StructureNameProvider(@NotNull NameResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    @NotNull
    public String provideName(@NotNull StructureInfo structure) {
        // Returns the resolver's result unchanged.
        return resolver.resolveName(structure);
    }
}
