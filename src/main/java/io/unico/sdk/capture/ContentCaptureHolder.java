/*
 * Holds a non-null AutofillTarget, set once in the constructor, to implement TargetOwner; nothing
 * here reads it back.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ContentCaptureHolder implements TargetOwner {

    public ContentCaptureHolder(@NotNull AutofillTarget target) {
        this.target = target;
    }

    @NotNull
    private final AutofillTarget target;
}
