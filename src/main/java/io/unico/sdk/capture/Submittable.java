/*
 * Contract for a click handler that can also submit, returning a nullable Boolean result.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

public interface Submittable {
    boolean onClick(@Nullable ClickData data);

    @Nullable
    Boolean submit();
}
