/*
 * Passes a StatusEvent to every listener in the registry under the STATUS event key. handle()
 * casts its argument and returns TRUE after dispatching, or null when the event is null, in which
 * case no listener is called.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorListenerDispatcher implements StatusHandler {

    @NotNull
    private final ListenerRegistry listeners;

    public ColorListenerDispatcher(@NotNull ListenerRegistry listeners) {
        this.listeners = listeners;
    }

    @Nullable
    private final Boolean dispatch(@Nullable StatusEvent event) {
        if (event != null) {
            // The listeners are read from the registry at dispatch time, so listeners added later
            // still receive later events.
            for (CaptureEventListener listener : this.listeners.getListeners()) {
                listener.onEvent(EventKind.STATUS.getKey(), event);
            }
            return Boolean.TRUE;
        }

        return null;
    }

    @Override
    public Object handle(Object source) {
        // An argument that is not a StatusEvent throws ClassCastException here, before any
        // listener runs.
        return dispatch((StatusEvent) source);
    }
}
