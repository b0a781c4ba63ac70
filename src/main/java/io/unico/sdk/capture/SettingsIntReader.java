/*
 * Reads integer system settings through the held Context's content resolver and exposes them as a
 * SettingProvider.
 */
package io.unico.sdk.capture;

import android.content.Context;
import android.provider.Settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsIntReader implements SettingProvider {

  @NotNull
  private final Context context;

  public SettingsIntReader(@NotNull Context context) {
    this.context = context;
  }

  // Returns null when the system setting does not exist.
  @Override
  @Nullable
  public Integer getIntSetting(@NotNull String key) {
    try {
      // This getInt overload takes no default and throws SettingNotFoundException when the key is
      // absent or its value isn't an integer, so both cases come back as null.
      return Settings.System.getInt(context.getContentResolver(), key);
    } catch (Settings.SettingNotFoundException e) {
      return null;
    }
  }
}
