/*
 * Passes an OrientationEvent to every listener in the registry under the ORIENTATION event key.
 * handle() casts its argument and returns TRUE after dispatching, or null for a null event, in
 * which case no listener is called.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrientationDispatcher implements OrientationHandler {

    @NotNull
    private final ListenerRegistry listeners;

    public OrientationDispatcher(@NotNull ListenerRegistry listeners) {
        this.listeners = listeners;
    }

    @Nullable
    private final Boolean dispatch(@Nullable OrientationEvent event) {
        if (event != null) {
            for (CaptureEventListener listener : listeners.getListeners()) {
                listener.onEvent(EventKind.ORIENTATION.getKey(), event);
            }
            return Boolean.TRUE;
        }

        return null;
    }

    @Override
    public Object handle(Object source) {
        // An argument that is not an OrientationEvent throws ClassCastException here, before any
        // listener runs.
        return dispatch((OrientationEvent) source);
    }
}
