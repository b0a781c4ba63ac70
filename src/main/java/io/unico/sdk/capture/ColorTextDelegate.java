/*
 * Holds one TextColorSource, fixed at construction, and offers no way to replace it.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

// Exposes the enabled flag of the wrapped TextColorSource.
public final class ColorTextDelegate {

    @NotNull
    private final TextColorSource internalDelegate;

    public ColorTextDelegate(@NotNull TextColorSource delegate) {
        this.internalDelegate = delegate;
    }

    public final boolean isEnabled() {
        // Asks the source on every call instead of caching the answer, so a change in the source
        // shows up at once.
        return internalDelegate.isEnabled();
    }
}
