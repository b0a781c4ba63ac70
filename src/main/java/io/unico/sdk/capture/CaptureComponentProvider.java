/*
 * Single-method interface whose implementations hand out a non-null CaptureComponent when asked.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface CaptureComponentProvider {
    @NotNull CaptureComponent getCaptureComponent();
}
