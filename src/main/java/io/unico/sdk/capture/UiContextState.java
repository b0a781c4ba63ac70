package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** Whether the UI context is active. */
public interface UiContextState {
    @NotNull
    Boolean isActive();
}
