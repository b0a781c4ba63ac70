/*
 * Builds a ContextEventListener from the given context, listener and mapper and registers it on
 * the shared CaptureEventBus.INSTANCE. It returns that same singleton, so every call registers one
 * more wrapper on one bus.
 */
package io.unico.sdk.capture;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ClientInfoFactory {

    @NotNull
    public static CaptureEventBus create(@NotNull Context context, @NotNull CaptureEventListener listener, @NotNull EventMapper mapper) {
        CaptureEventBus eventSource = CaptureEventBus.INSTANCE;
        eventSource.register(new ContextEventListener(context, listener, null, mapper));
        return eventSource;
    }
}
