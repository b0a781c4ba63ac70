package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** Whether a feature is enabled. */
public interface FeatureCheck {
    @NotNull
    Boolean isEnabled();
}
