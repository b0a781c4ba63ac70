/*
 * Registers a new dialog request with the shared DialogRegistry instance and returns that
 * instance.
 */
package io.unico.sdk.capture;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class DialogHelper {
    @NotNull
    public static DialogRegistry attach(@NotNull Context uiContext, @NotNull ParameterStore parameterMap, @NotNull DialogConfig dialogConfig) {
        DialogRegistry registry = DialogRegistry.INSTANCE;
        // The third request argument is always null, and each call builds a fresh DialogRequest
        // from the given context, parameters and config.
        registry.register(new DialogRequest(uiContext, parameterMap, null, dialogConfig));
        return registry;
    }
}
