package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Whether the UI context is active. */
public interface UiContextState {
    @NotNull
    Boolean isActive();
}
