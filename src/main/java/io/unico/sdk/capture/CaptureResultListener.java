/*
 * Contract for handing capture data, session info and a timestamp over in separate calls and then
 * submitting them; each call reports success.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface CaptureResultListener {
   public abstract boolean setSessionInfo(@NotNull SessionInfo sessionInfo);

   public abstract boolean setTimestamp(@Nullable Double timestamp);

   public abstract boolean submit();

   public abstract boolean onCapture(@NotNull CaptureData captureData);
}
