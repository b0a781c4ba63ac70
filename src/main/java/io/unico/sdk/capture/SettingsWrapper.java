/*
 * Adapts a setting provider to the setting check interface by forwarding isEnabled to the wrapped
 * source.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class SettingsWrapper implements SettingCheck {
    @NotNull
    private final SettingProvider source;

    public SettingsWrapper(@NotNull SettingProvider source) {
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return source.isEnabled();
    }
}
