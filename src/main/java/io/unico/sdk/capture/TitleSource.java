package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Resolves the title of a request. */
public interface TitleSource {
    @Nullable
    String resolve(@NotNull TitleRequest request);
}
