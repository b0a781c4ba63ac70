/*
 * Passes a non-null string to every listener in the registry under the string event key, returning
 * true, or null when the string is null.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringNotifier implements StringConverter {
   @NotNull
   private final ListenerRegistry canceled;

   public StringNotifier(@NotNull ListenerRegistry canceled) {
      this.canceled = canceled;
   }

   @Nullable
   private Boolean dispatchString(@Nullable String param) {
      // Null returns null with no listener called; any non-null string, even an empty one,
      // notifies and returns true.
      if (param != null) {
         for (CaptureEventListener scrollCaptureTarget : this.canceled.getListeners()) {
            scrollCaptureTarget.onEvent(CaptureEvent.STRING_EVENT.getKey(), param);
         }

         return true;
      } else {
         return null;
      }
   }

   @Override
   public Object convert(Object param) {
      // A non-String argument makes this cast throw ClassCastException.
      return this.dispatchString((String) param);
   }
}
