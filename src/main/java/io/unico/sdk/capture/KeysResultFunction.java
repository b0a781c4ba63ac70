package io.unico.sdk.capture;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class KeysResultFunction implements ResultFunction {
    @NotNull
    private final KeysListener listener;

    public KeysResultFunction(@NotNull KeysListener listener) {
        this.listener = listener;
    }

    @NotNull
    private Boolean submit(@NotNull List<String> keys) {
        // Always returns TRUE once the listener returns. A listener exception propagates instead.
        this.listener.onKeys(keys);
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object o) {
        // An unchecked cast: a non-List argument throws ClassCastException, and element types are
        // not checked.
        return submit((List) o);
    }
}
