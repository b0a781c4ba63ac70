/*
 * Wraps a Submittable as a ClickHandler. onClick is forwarded with its possibly null data, and
 * submit returns the wrapped result unchanged, possibly null, so all behavior lives in the wrapped
 * object.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubmittableAdapter implements ClickHandler {
    @NotNull
    private final Submittable submittable;

    public SubmittableAdapter(@NotNull Submittable submittable) {
        super();
        this.submittable = submittable;
    }

    @Override
    public boolean onClick(@Nullable ClickData data) {
        return this.submittable.onClick(data);
    }

    @Nullable
    @Override
    public Boolean submit() {
        return this.submittable.submit();
    }
}
