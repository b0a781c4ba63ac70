package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Reads an int setting; null when it is not set. */
public interface SettingProvider {
    @Nullable
    Integer getIntSetting(@NotNull String key);
}
