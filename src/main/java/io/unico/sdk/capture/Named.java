/*
 * Anything that exposes a non-null name string through getName.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface Named {

    @NotNull
    String getName();
}
