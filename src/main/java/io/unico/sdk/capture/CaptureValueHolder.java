/*
 * Declares a read-write holder for one String that may be null.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

public interface CaptureValueHolder {
    @Nullable
    String getValue();

    void setValue(@Nullable String value);
}
