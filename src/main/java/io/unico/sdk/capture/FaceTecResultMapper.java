/*
 * Maps a FaceTec session outcome to a LivenessResult: a successful session becomes a Success
 * holding its face scan data, and each other status becomes a Failure with its own numeric code.
 */
package io.unico.sdk.capture;

import com.facetec.sdk.FaceTecSessionResult;
import com.facetec.sdk.FaceTecSessionStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FaceTecResultMapper {
  @NotNull
  public static LivenessResult map(@Nullable FaceTecSessionResult result) {
    // A null result and a null status both end as code 70, the same code the default branch gives
    // to unlisted statuses.
    @Nullable FaceTecSessionStatus status = result != null ? result.getStatus() : null;

    if (status == null) {
      return new LivenessResult.Failure(70);
    }

    // Every branch returns, so no status falls through into the next case.
    switch (status) {
      case SESSION_COMPLETED_SUCCESSFULLY:
        // Only this branch reads the result's payload; result is non-null here because status was
        // read from it.
        return buildCompletedSession(result);

      case SESSION_UNSUCCESSFUL:
        return new LivenessResult.Failure(20);

      case CAMERA_INITIALIZATION_ISSUE:
        return new LivenessResult.Failure(21);
      case LOCKED_OUT:
        return new LivenessResult.Failure(30);
      case REVERSE_PORTRAIT_NOT_ALLOWED:
        return new LivenessResult.Failure(31);
      case NON_PRODUCTION_MODE_NETWORK_REQUIRED:
        return new LivenessResult.Failure(32);
      case NON_PRODUCTION_MODE_KEY_INVALID:
        return new LivenessResult.Failure(33);
      case LANDSCAPE_MODE_NOT_ALLOWED:
        return new LivenessResult.Failure(34);
      case ENCRYPTION_KEY_INVALID:
        return new LivenessResult.Failure(35);

      // Device permission required (36)
      case CAMERA_PERMISSION_DENIED:
        return new LivenessResult.Failure(36);

      // Unexpected internal error (37)
      case UNKNOWN_INTERNAL_ERROR:
        return new LivenessResult.Failure(37);
      case MISSING_GUIDANCE_IMAGES:
        return new LivenessResult.Failure(38);

      // User cancellations (40–42)
      case USER_CANCELLED:
        return new LivenessResult.Failure(40);
      case USER_CANCELLED_VIA_HARDWARE_BUTTON:
        return new LivenessResult.Failure(41);
      case USER_CANCELLED_VIA_CLICKABLE_READY_SCREEN_SUBTEXT:
        return new LivenessResult.Failure(42);

      case CONTEXT_SWITCH:
        return new LivenessResult.Failure(50);

      case TIMEOUT:
        return new LivenessResult.Failure(61);

      default:
        return new LivenessResult.Failure(70);
    }
  }

  /**
   * Takes the first entry of each audit-trail array, so both arrays must hold at least one element
   * or indexing throws; the face scan is passed whole.
   */
  private static LivenessResult buildCompletedSession(FaceTecSessionResult result) {
    return new LivenessResult.Success(
        new FaceScanData(
            result.getAuditTrailCompressedBase64()[0],
            result.getFaceScanBase64(),
            result.getLowQualityAuditTrailCompressedBase64()[0]));
  }
}
