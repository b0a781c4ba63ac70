/*
 * Implements InputMapper by forwarding each MapInput to the wrapped InputMapperSource's mapInput
 * and returning its MapOutput unchanged, with no state of its own.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class DelegatingInputMapper implements InputMapper {

    @NotNull
    private final InputMapperSource delegate;

    public DelegatingInputMapper(@NotNull InputMapperSource source) {
        this.delegate = source;
    }

    @Override
    public @NotNull MapOutput map(@NotNull MapInput input) {
        return this.delegate.mapInput(input);
    }
}
