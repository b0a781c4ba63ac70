/*
 * Adapts a ToggleState to Toggle, reading isToggled straight from the state's isOn on each call
 * with nothing cached.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ToggleAdapter implements Toggle {
    @NotNull
    private final ToggleState state;

    public ToggleAdapter(@NotNull ToggleState state) {
        super();
        this.state = state;
    }

    @Override
    public boolean isToggled() {
        return this.state.isOn();
    }
}
