/*
 * Calling inject registers DocumentFaceInference in ServiceRegistry under the FaceInferenceResult
 * key.
 */
package io.unico.sdk.capture

object DocumentCameraInjector : CameraInjector {

    override fun inject() {
        ServiceRegistry.register(FaceInferenceResult::class, DocumentFaceInference)
    }
}
