/*
 * Declares two checks: one with no input and a nullable result, and one that takes an optional
 * click event.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

public interface Checker {
    @Nullable
    Boolean check();

    boolean check(@Nullable ClickEvent event);
}
