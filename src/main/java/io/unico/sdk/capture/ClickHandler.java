package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

/** Handles a click and a submit. */
public interface ClickHandler {
    boolean onClick(@Nullable ClickData data);

    @Nullable
    Boolean submit();
}
