/*
 * Pushes a non-null Transition to every listener in the shared registry under the backPressed key,
 * and reports whether anything was sent.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransitionDispatcher implements Receiver {
    @NotNull
    private final ListenerRegistry registry;

    public TransitionDispatcher(@NotNull ListenerRegistry registry) {
        this.registry = registry;
    }

    @Nullable
    private Boolean dispatch(@Nullable Transition transition) {
        // A null transition reaches no listener and returns null. Otherwise every registered
        // listener receives the transition and TRUE is returned.
        if (transition != null) {
            for (Listener listener : registry.getListeners()) {
                listener.set(Keys.backPressed.getKey(), transition);
            }
            return Boolean.TRUE;
        } else return null;
    }

    @Override
    public Object apply(Object o) {
        // The cast throws ClassCastException for anything other than a Transition or null.
        return dispatch((Transition) o);
    }
}
