/*
 * Declares a single mapping that turns a MapInput into a non-null MapOutput.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** Maps an input. */
public interface InputMapper {
    @NotNull
    MapOutput map(@NotNull MapInput input);
}
