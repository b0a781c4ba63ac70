/*
 * Produces a label by passing CaptureDefaults.labels.defaultLabel to the injected LabelResolver
 * and returning its non-null result.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class LabelProvider {

    @NotNull
    private final LabelResolver resolver;

    public LabelProvider(@NotNull LabelResolver resolver) {
        this.resolver = resolver;
    }

    @NotNull
    public final String label() {
        return this.resolver.resolve(CaptureDefaults.labels.defaultLabel);
    }
}
