/*
 * Contract for a keeper that yields a tagged ScreenKeeper from withTag and attaches a view with a
 * callback.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface ScreenKeeper {
    @NotNull
    ScreenKeeper withTag(@NotNull String tag);

    void attach(@NotNull AttachTarget view, @NotNull AttachCallback callback);
}
