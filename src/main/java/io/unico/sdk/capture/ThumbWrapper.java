/*
 * A Sink that holds the given Config and declares no other members.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ThumbWrapper implements Sink {
    @NotNull
    private final Config config;

    public ThumbWrapper(@NotNull Config config) {
        super();
        this.config = config;
    }
}
