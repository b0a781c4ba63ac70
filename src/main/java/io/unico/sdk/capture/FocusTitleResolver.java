/*
 * Forwards each TitleRequest to the TitleSource given at construction and returns its possibly
 * null title unchanged; it keeps no other state.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FocusTitleResolver {
    @NotNull
    private final TitleSource resolver;

    public FocusTitleResolver(@NotNull TitleSource resolver) {
        this.resolver = resolver;
    }

    @Nullable
    public final String resolve(@NotNull TitleRequest data) {
        return resolver.resolve(data);
    }
}
