/*
 * Wraps a Condition as a Transform: apply ignores its input and returns the condition's current
 * result, evaluated anew on each call, as a Boolean.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanAdapter implements Transform {
    @NotNull
    private final Condition source;

    public BooleanAdapter(@NotNull Condition source) {
        this.source = source;
    }

    @NotNull
    private Boolean resolve(@Nullable Void ignored) {
        return Boolean.valueOf(this.source.evaluate());
    }

    @Override
    public Object apply(Object obj) {
        // Void has no instances, so the cast succeeds only for null, and callers pass null.
        return resolve((Void) obj);
    }
}
