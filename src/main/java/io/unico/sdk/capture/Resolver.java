/*
 * Contract that turns a PreferenceEntry into a non-null Object.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface Resolver {
    @NotNull
    Object resolve(@NotNull PreferenceEntry entry);
}
