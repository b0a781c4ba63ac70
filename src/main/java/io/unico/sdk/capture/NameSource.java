/*
 * Provides a non-null name through its single getName method.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface NameSource {
    @NotNull
    String getName();
}
