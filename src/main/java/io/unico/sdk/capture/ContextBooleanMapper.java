/*
 * Function object that ignores its argument and returns whether the held UI context is active,
 * asking the context afresh on every call.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextBooleanMapper implements ContextCheck {
   private final UiContextState context;

   public ContextBooleanMapper(@NotNull UiContextState context) {
      this.context = context;
   }

   @NotNull
   private Boolean check(@Nullable Void it) {
      return this.context.isActive();
   }

   @Override
   public Object invoke(Object o) {
      return check((Void) o);
   }
}
