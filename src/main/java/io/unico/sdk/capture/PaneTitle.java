/*
 * Holds a single non-null Source given at construction and exposes no other members.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class PaneTitle {
    @NotNull
    private final Source source;

    public PaneTitle(@NotNull Source source) {
        this.source =source;
    }
}
