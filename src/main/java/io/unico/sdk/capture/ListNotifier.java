/*
 * Turns a list conversion into event delivery: convert casts its argument to a list of capture
 * items and, when it is non-null, hands it to every listener in the registry under the list event
 * key.
 */
package io.unico.sdk.capture;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListNotifier implements ListConverter {
   @NotNull
   private final ListenerRegistry canceled;

   public ListNotifier(@NotNull ListenerRegistry canceled) {
      this.canceled = canceled;
   }

   @Nullable
   private Boolean dispatchList(@Nullable List<CaptureItem> list) {
      // Returns true after notifying and null for a null list; an empty list still reaches every
      // listener.
      if (list != null) {
         for (CaptureEventListener scrollCaptureTarget : this.canceled.getListeners()) {
            scrollCaptureTarget.onEvent(CaptureEvent.LIST_EVENT.getKey(), list);
         }

         return true;
      } else {
         return null;
      }
   }

   @Override
   public Object convert(Object element) {
      // An argument that is not a List makes this cast throw ClassCastException.
      return this.dispatchList((List) element);
   }
}
