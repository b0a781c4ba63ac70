package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Whether a feature is enabled. */
public interface FeatureCheck {
    @NotNull
    Boolean isEnabled();
}
