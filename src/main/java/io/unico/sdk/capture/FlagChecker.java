/*
 * Adapts a FlagSource to EnabledCheck, asking the source for its active state on every isEnabled
 * call.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class FlagChecker implements EnabledCheck {

  @NotNull
  private final FlagSource source;

  public FlagChecker(@NotNull FlagSource source) {
    this.source = source;
  }

  @Override
  public boolean isEnabled() {
    return source.isActive();
  }
}
