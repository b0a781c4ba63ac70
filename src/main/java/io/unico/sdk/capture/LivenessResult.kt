package io.unico.sdk.capture

/**
 * A liveness session's result (FaceTecResultMapper): the face scan, or a failure code. It is not
 * [CaptureResult], the backend's Gson answer of that name.
 */
sealed class LivenessResult {
    class Success(val data: FaceScanData) : LivenessResult()

    class Failure(val code: Int) : LivenessResult()
}
