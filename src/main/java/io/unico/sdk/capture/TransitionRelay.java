package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a single-argument call into a broadcast to the source's listeners.
 */
public final class TransitionRelay implements TransitionHandler {
   private final TransitionSource transitionSource;

   public TransitionRelay(@NotNull TransitionSource transitionSource) {
      this.transitionSource = transitionSource;
   }

   // Forwards a non-null state to every listener; null means nothing was dispatched.
   @Nullable
   private Boolean dispatch(@Nullable TransitionState state) {
      Boolean dispatched;
      if (state != null) {
         for (TransitionListener listener : this.transitionSource.getListeners()) {
            // Every listener receives the same default key with the state.
            listener.onTransition(TransitionKeys.INSTANCE.getDefaultKey(), state);
         }

         // This is true even when there are no listeners.
         dispatched = Boolean.TRUE;
      } else {
         dispatched = null;
      }

      return dispatched;
   }

   @Override
   public Object invoke(Object o) {
      // Any argument that is not a TransitionState throws ClassCastException.
      return dispatch((TransitionState) o);
   }
}
