/*
 * Declares a boolean check of a frame string against a face size and liveness state.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface FrameValidator {
  boolean validate(
      @NotNull String frameString,
      @NotNull FaceSize faceSize,
      @NotNull LivenessState livenessState);
}
