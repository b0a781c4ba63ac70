/*
 * Exposes the enabled flag of a FeatureCheck as a ConditionMapper that ignores its input.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurfaceTextureAdapter implements ConditionMapper {
    @NotNull
    private final FeatureCheck context;

    public SurfaceTextureAdapter(@NotNull FeatureCheck featureCheck) {
        this.context = featureCheck;
    }

    @NotNull
    private Boolean evaluate(@Nullable Void v) {
        return this.context.isEnabled();
    }

    @Override
    public Object apply(Object o) {
        // The argument is cast to Void, so only null is accepted and any other object throws
        // ClassCastException.
        return evaluate((Void) o);
    }
}
