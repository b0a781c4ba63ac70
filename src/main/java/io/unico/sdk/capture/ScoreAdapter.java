/*
 * Exposes a ScoreSource as a ValueSupplier: getValue returns the source's score as a boxed Double,
 * or null when the source has none.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScoreAdapter implements ValueSupplier {
    @NotNull
    private final ScoreSource source;

    public ScoreAdapter(@NotNull ScoreSource source) {
        super();
        this.source = source;
    }

    @Nullable
    private Double readScore() {
        return this.source.getScore();
    }

    @Override
    public Object getValue() {
        return this.readScore();
    }
}
