/*
 * Declares extraction of a token string, possibly null, from a TokenResponse.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TokenProvider {
  @Nullable
  String getToken(
      @NotNull TokenResponse response);
}
