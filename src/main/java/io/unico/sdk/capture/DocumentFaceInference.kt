/*
 * Works as a factory function: every invoke builds a fresh FaceInference from a new FaceModel and
 * FaceConfig, caching nothing between calls.
 */
package io.unico.sdk.capture

internal object DocumentFaceInference : () -> FaceInferenceResult {
    override fun invoke(): FaceInferenceResult {
        return faceInference()
    }

    private fun faceInference(): FaceInferenceResult {
        val model = FaceModel()
        val config = FaceConfig()
        return FaceInference(model, config)
    }
}
