/*
 * Pushes a non-null Boolean to every listener in the shared registry under the cameraBioManager
 * key, and reports whether anything was sent.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanDispatcher implements BooleanReceiver {
    @NotNull
    private final ListenerRegistry registry;

    public BooleanDispatcher(@NotNull ListenerRegistry registry) {
        this.registry = registry;
    }

    @Nullable
    private Boolean dispatch(@Nullable Boolean value) {
        // A null value reaches no listener and yields null. Any non-null value, including false,
        // is sent and yields TRUE, so the result says that a value was sent, not what it was.
        if(value != null) {
            for (Listener listener : registry.getListeners()) {
                listener.set(Keys.cameraBioManager.getKey(), value );
            }
            return Boolean.TRUE;
        } else return null;
    }

    @Override
    public Object apply(Object o) {
        // The cast throws ClassCastException if the argument is not a Boolean or null.
        return dispatch((Boolean) o);
    }
}
