/*
 * Adapts a TextSource to ValueProvider, calling fetch on every getValue request and keeping no
 * cached copy.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class StringProvider implements ValueProvider {

  @NotNull
  private final TextSource source;

  public StringProvider(@NotNull TextSource source) {
    this.source = source;
  }

  @Override
  @NotNull
  public String getValue() {
    return source.fetch();
  }
}
