/*
 * Exposes a FlagSource as an Enablement. isEnabled is forwarded unchanged and the source's
 * isActive flag is never read.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class EnablementAdapter implements Enablement {
    @NotNull
    private final FlagSource source;

    public EnablementAdapter(@NotNull FlagSource source) {
        super();
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return this.source.isEnabled();
    }
}
