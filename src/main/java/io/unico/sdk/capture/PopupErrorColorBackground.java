/*
 * Declares one hook through which an implementer receives CaptureSettings.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface PopupErrorColorBackground {

    void bind(@NotNull CaptureSettings settings);
}
