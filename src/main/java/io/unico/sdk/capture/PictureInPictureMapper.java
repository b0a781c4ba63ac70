/*
 * Turns picture-in-picture parameters into a PipResult that pairs an enabled flag with a listener
 * built from the title text.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class PictureInPictureMapper {

  // Missing values fall back to false and an empty text.
  @NotNull
  public static PipResult map(@NotNull PipParams input) {
    PipParams.PipConfig cfg = input.getConfig();
    boolean status = false;
    if (cfg != null) {
      Boolean v = cfg.isEnabled();
      // Checking for null before assigning avoids a NullPointerException when the Boolean is
      // unboxed.
      if (v != null) status = v;
    }
    String txt = null;
    if (cfg != null) {
      PipParams.PipConfig.PipTitle title = cfg.getTitle();
      txt = title != null ? title.getText() : null;
    }
    // For example, a config with enabled true and no title maps to status true with an empty
    // listener text.
    @NotNull String resolved = txt != null ? txt : "";
    return new PipResult(status, new PipResult.PipListener(resolved));
  }
}
