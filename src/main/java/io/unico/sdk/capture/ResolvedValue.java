/*
 * Wraps a ValueResolver and asks it for the value of the default metadata entry.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ResolvedValue {
   @NotNull
   private final ValueResolver hints;

   public ResolvedValue(@NotNull ValueResolver hints) {
      this.hints = hints;
   }

   @NotNull
   public final String get() {
      // Resolves again on every call; nothing is cached here.
      return this.hints.resolve(MetaDataEntry.Default.INSTANCE);
   }
}
