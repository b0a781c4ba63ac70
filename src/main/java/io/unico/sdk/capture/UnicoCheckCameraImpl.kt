/*
 * Implements CameraPreparer by returning the supplied ErrorListener's errorMap as the preparation
 * result.
 */
package io.unico.sdk.capture

class UnicoCheckCameraImpl(
    private val errorListener: ErrorListener
) : CameraPreparer {

    private fun fetchErrorMap(): Map<String, Any> {
        return errorListener.errorMap()
    }

    override fun prepare(): Any {
        return fetchErrorMap()
    }
}
